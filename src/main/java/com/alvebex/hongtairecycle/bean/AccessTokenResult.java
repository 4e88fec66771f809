/*
 * Exposes only the openid of the answer, read through getOpenid.
 */
package com.alvebex.hongtairecycle.bean;

/**
 * 微信 access_token 接口返回
 */
public class AccessTokenResult {
    private String openid;

    public String getOpenid() {
        return openid;
    }
}
