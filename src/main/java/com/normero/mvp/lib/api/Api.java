package com.normero.mvp.lib.api;

import com.normero.mvp.lib.api.time.ServiceTime;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口服务：按配置的服务器地址创建Retrofit接口，每次请求带上配置的请求头
 */
public class Api<T> {
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build();

    private final T mApiService;

    public Api(Class<T> service, final IApiConfig config) {
        OkHttpClient client = BASE_CLIENT.newBuilder().addInterceptor(chain -> {
            Request.Builder builder = chain.request().newBuilder();
            //请求头每次重新读取（登录后的ticket）
            Map<String, String> headMap = config.getHeadMap();
            if (headMap != null) {
                for (Map.Entry<String, String> entry : headMap.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        builder.header(entry.getKey(), entry.getValue());
                    }
                }
            }
            Response response = chain.proceed(builder.build());
            ServiceTime.syncServiceTime(response.headers().getDate("Date"));
            return response;
        }).build();
        mApiService = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    public T getApiService() {
        return mApiService;
    }
}
