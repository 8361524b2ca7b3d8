/*
 * Sends JSON POST requests to the payment server and returns each answer to a ResponseCallback as
 * an HttpResult. One shared instance owns a single OkHttpClient and Gson. Each URL is getBaseUrl()
 * plus a path, read when the request is built, so setBaseUrl affects only later requests. post
 * serializes the params object as the body and enqueues the call. A network failure, a non-2xx
 * status or an unparsable body all give success false with null data.
 */
package com.talvatia.pay.http;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvatia.pay.AppConfig;
import com.talvatia.pay.http.model.AllQueryRes;
import com.talvatia.pay.lib.httplibrary.okhttp.HttpResult;
import com.talvatia.pay.sdk.FUPayParamModel;
import com.talvatia.pay.utils.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 支付服务器请求，应答在 OkHttp 的线程上回调
 */
public class HttpManager {
    /**
     * Joined to the base URL with no separator, so the base URL needs its trailing slash.
     */
    private static final String QUERY_ORDER_PATH = "allQueryOrder";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static HttpManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * 为空时使用 AppConfig 按环境给出的地址
     */
    private String baseUrl;

    private HttpManager() {
    }

    /**
     * Creates the instance lazily. synchronized keeps two threads that call at once from each
     * making one.
     */
    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl != null ? baseUrl : AppConfig.getApiBaseUrl();
    }

    /**
     * 查询订单状态
     */
    public void queryAllOrder(FUPayParamModel model, final ResponseCallback<AllQueryRes> callback) {
        JsonObject params = new JsonObject();
        params.addProperty("mchnt_cd", model.mchntCd);
        params.addProperty("order_id", model.orderId);
        // The body is {"mchnt_cd": ..., "order_id": ...}; the answer is parsed into AllQueryRes.
        post(QUERY_ORDER_PATH, params, AllQueryRes.class, callback);
    }

    private <T> void post(String path, JsonObject params, final Class<T> type, final ResponseCallback<T> callback) {
        Request request = new Request.Builder()
                .url(getBaseUrl() + path)
                .post(RequestBody.create(JSON, params.toString()))
                .build();
        // enqueue returns at once; OkHttp then runs exactly one of onFailure or onResponse for
        // this call.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("request failed: " + e);
                // Connection errors, timeouts and cancellation arrive here as success false with
                // null data.
                callback.callBack(new HttpResult<T>(false, null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T data = null;
                try {
                    if (response.isSuccessful()) {
                        // Only a 2xx body is parsed; any other status leaves data null.
                        data = gson.fromJson(response.body().string(), type);
                    }
                } catch (Exception e) {
                    LogUtils.e("bad response: " + e);
                } finally {
                    // Closed in finally so the connection is released even when reading or parsing
                    // throws.
                    response.close();
                }
                // success is derived from data, not from the status, so a 2xx answer that fails to
                // parse still reports false. The callback runs outside the try, so the catch above
                // does not swallow its exceptions.
                callback.callBack(new HttpResult<T>(data != null, data));
            }
        });
    }
}
