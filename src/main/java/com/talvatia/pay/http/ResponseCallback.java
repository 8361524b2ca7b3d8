/*
 * Gets one call per request: the parsed answer, or a result with success false.
 */
package com.talvatia.pay.http;

import com.talvatia.pay.lib.httplibrary.okhttp.HttpResult;

public interface ResponseCallback<T> {
    void callBack(HttpResult<T> httpResult);
}
