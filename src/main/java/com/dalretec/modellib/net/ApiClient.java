/*
 * Builds one Retrofit instance for the whole app. Its OkHttp interceptor passes each request
 * through toHost, Gson parses the JSON and Rx calls run on the io scheduler. create() caches one
 * service proxy for each interface. unwrap() turns an ApiResponse envelope into its data,
 * delivered on the main thread.
 */
package com.dalretec.modellib.net;

import com.dalretec.modellib.net.response.ApiResponse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Description:创建服务器接口的 Retrofit 客户端（OkHttp、Gson、RxJava2）。
 * 接口中写死的应用服务器主机在发出前换成 ApiUrls.host（可带 "http://" 与端口），微信等其他主机不变。
 */
public class ApiClient {
    /**
     * Only requests to these hosts are redirected; ApiUrls.hostAlt is also the base URL, so
     * relative service paths match it.
     */
    private static final List<String> APP_SERVER_HOSTS = Arrays.asList("app.example", "server.example", ApiUrls.hostAlt);

    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://" + ApiUrls.hostAlt + "/")
            .client(new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(toHost(chain.request())))
                    .build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build();

    private static final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * Synchronized because the cache is a plain HashMap; a second call with the same interface
     * returns the same proxy.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T create(Class<T> service) {
        Object api = services.get(service);
        if (api == null) {
            api = retrofit.create(service);
            services.put(service, api);
        }
        return (T) api;
    }

    private static Request toHost(Request request) {
        HttpUrl url = request.url();
        if (!APP_SERVER_HOSTS.contains(url.host())) {
            return request;
        }
        String host = ApiUrls.host;
        // A host with no scheme gets https. For "api.test:8080" that gives scheme https, host
        // api.test and port 8080; with no port, HttpUrl uses the scheme's default, 443.
        HttpUrl server = HttpUrl.get(host.contains("://") ? host : "https://" + host);
        return request.newBuilder()
                .url(url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build())
                .build();
    }

    /**
     * 拆开服务器的信封：失败时以服务器的 msg 报错，成功时给出 data；结果在主线程送达
     */
    public static <T> Single<T> unwrap(Single<ApiResponse<T>> request) {
        return request.map(response -> {
            if (!response.isSuccess()) {
                throw new Exception(response.msg);
            }
            return response.data;
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
