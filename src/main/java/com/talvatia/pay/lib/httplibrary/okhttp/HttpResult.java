/*
 * A plain pair set by its constructor. HttpManager sets success exactly when data is non-null.
 */
package com.talvatia.pay.lib.httplibrary.okhttp;

/**
 * 一次请求的结果：success 为请求成功并解析出 data
 */
public class HttpResult<T> {
    public boolean success;
    public T data;

    public HttpResult(boolean success, T data) {
        this.success = success;
        this.data = data;
    }
}
