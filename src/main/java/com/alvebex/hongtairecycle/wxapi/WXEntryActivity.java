package com.alvebex.hongtairecycle.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.alvebex.hongtairecycle.activity.WithdrawActivity;
import com.alvebex.hongtairecycle.bean.AccessTokenResult;
import com.alvebex.hongtairecycle.support.WXNetworkManager;
import com.alvebex.hongtairecycle.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler{

    /**
     * 微信appId
     */
    public static final String appid = "YOUR_WX_APP_ID";
    public static final String appSecret = "YOUR_WX_APP_SECRET";
    public static final String WX_ACTION = "get_wx_openid";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WeChat may call before a withdraw screen has set up the API (after Android ended the app's
        // process, say): then nothing waits for its answer.
        if (WithdrawActivity.mIWXAPI == null) {
            finish();
            return;
        }
        WithdrawActivity.mIWXAPI.handleIntent(getIntent(), this);
    }
    @Override
    public void onReq(BaseReq baseReq) {
        // This app answers no request from WeChat; handing the intent on again would come back here.
        finish();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WithdrawActivity.mIWXAPI.handleIntent(getIntent(), this);
    }
    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode){
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                SendAuth.Resp authResp = (SendAuth.Resp)baseResp;
                wxLogin(authResp.code);
                break;
            default:
                finish();
                break;
        }
    }
    private void wxLogin(String code) {
        getAccessToken(code);
    }

    public void getAccessToken(String code){
        WXNetworkManager.getNetworkApi().getAccessToken(appid, "YOUR_WX_AUTH_SECRET",code ,"authorization_code").enqueue(new Callback<AccessTokenResult>() {
            @Override
            public void onResponse(Call<AccessTokenResult> call, Response<AccessTokenResult> response) {
                // An HTTP error has no body, and WeChat's error answer (an expired code, say) no openid.
                if (response.body() == null || response.body().getOpenid() == null) {
                    onFailure(call, null);
                    return;
                }
                Log.e("openid",response.body().getOpenid());
                //发送广播
                LocalBroadcastManager.getInstance(WXEntryActivity.this).sendBroadcast(new Intent().putExtra("openid",response.body().getOpenid()).setAction(WX_ACTION).setPackage(getPackageName()));
                WXEntryActivity.this.finish();
            }

            @Override
            public void onFailure(Call<AccessTokenResult> call, Throwable t) {
                // No openid: nothing is withdrawn, and the user is back on the withdraw screen.
                ToastUtils.showToast("微信授权失败");
                WXEntryActivity.this.finish();
            }
        });
    }
}
