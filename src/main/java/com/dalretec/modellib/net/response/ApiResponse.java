/*
 * unwrap() returns data only after isSuccess() holds, and data may still be null.
 */
package com.dalretec.modellib.net.response;

import com.google.gson.annotations.SerializedName;

/**
 * Description:服务器应答的信封：状态加上 data 中的内容
 */
public class ApiResponse<T> extends ApiResult {
    @SerializedName(value = "data")
    public T data;
}
