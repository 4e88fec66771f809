package com.alvebex.hongtairecycle.support;

import com.alvebex.hongtairecycle.bean.AccessTokenResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 微信开放平台接口（地址见 R.string.wx_base_url）
 */
public interface WXHttpService {

    /** 用授权 code 换取 access_token 和 openid */
    @GET("sns/oauth2/access_token")
    Call<AccessTokenResult> getAccessToken(@Query("appid") String appid, @Query("secret") String secret,
                                           @Query("code") String code, @Query("grant_type") String grantType);
}
