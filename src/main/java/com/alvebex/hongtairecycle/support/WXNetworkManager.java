/*
 * Lazily builds one Retrofit client for the WeChat token endpoint and reuses it.
 */
package com.alvebex.hongtairecycle.support;

import android.os.Handler;
import android.os.Looper;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 微信接口的 Retrofit 客户端，只创建一次
 */
public class WXNetworkManager {
    private static WXHttpService wxHttpService;

    /**
     * synchronized keeps two first callers from each creating a client.
     */
    public static synchronized WXHttpService getNetworkApi() {
        if (wxHttpService == null) {
            // No OkHttp client is set here, so the library's default timeouts apply, not
            // NetworkManager's 15 and 20 seconds.
            wxHttpService = new Retrofit.Builder()
                    .baseUrl(App.getContext().getString(R.string.wx_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    // 回调在主线程，同手机上一样（这里的 Retrofit 可能按普通 JVM 处理）
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(WXHttpService.class);
        }
        return wxHttpService;
    }
}
