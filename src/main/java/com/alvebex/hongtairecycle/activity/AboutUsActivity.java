/*
 * Shows a fixed web page under the base activity's standard title bar: initView inflates the
 * layout holding the WebView and binds it, onCreate loads the page, and setTopTitle supplies the
 * heading.
 */
package com.alvebex.hongtairecycle.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.wv)
    WebView wv;

    @Override
    public View initView() {
        View inflate = View.inflate(App.getContext(), R.layout.fragment_webview1, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reads wv, so it relies on the layout having been inflated and bound by the time
        // super.onCreate returns.
        wv.loadUrl("http://recycle-app.example/admin/privacy/policy");
    }

    @Override
    public void initData() {
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    @Override
    public String setTopTitle() {
        return "用户使用协议";
    }
}
