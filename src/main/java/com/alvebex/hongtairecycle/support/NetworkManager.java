/*
 * Builds the one Retrofit HttpService on first request and returns the same instance on every
 * later call.
 */
package com.alvebex.hongtairecycle.support;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 服务器的 Retrofit 客户端，只创建一次
 */
public class NetworkManager {
    private static HttpService httpService;

    /**
     * synchronized, so two threads calling at the same moment cannot both see null and build two
     * clients.
     */
    public static synchronized HttpService getNetworkApi() {
        if (httpService == null) {
            // Connecting gives up after 15 seconds, and waiting for a reply after 20.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            // The base address is read from resources, so the App context must exist before the
            // first call. Scalars is registered first so that String bodies are not handed to
            // Gson.
            httpService = new Retrofit.Builder()
                    .baseUrl(App.getContext().getString(R.string.base_url))
                    .client(client)
                    // 先用 Scalars 处理 String，其余交给 Gson
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(HttpService.class);
        }
        return httpService;
    }
}
