/*
 * Shows a web page whose address comes from the launching intent, under the base activity's
 * standard title. initData turns the "url" extra into an http address, configures the WebView,
 * loads the page and keeps that first address in curUrl. onKeyDown compares the current page with
 * curUrl to decide whether back walks the WebView history. WebChromeClientProgress drives the
 * progress bar and hides it when loading reaches 100.
 */
package com.alvebex.hongtairecycle.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;

public class BannerDetailActivity extends BaseActivity {
    WebView webView;
    /**
     * Stays empty until initData runs; onKeyDown compares it against webView.getUrl().
     */
    String curUrl = "";
    private ProgressBar mLoadingProgress;

    @Override
    public View initView() {
        View inflate = View.inflate(App.getContext(), R.layout.activity_banner_detail, null);
        ButterKnife.bind(this, inflate);
        return inflate;

    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        Log.e("url", url);

        // Looked up directly because this class has no bound fields, so ButterKnife.bind in
        // initView has nothing to fill.
        webView = (WebView) findViewById(R.id.wv);
        mLoadingProgress = (ProgressBar) findViewById(R.id.progressBarLoading);
        //加载进度条
        mLoadingProgress.setMax(100);
        //设置缩放与布局
        webView.getSettings().setUseWideViewPort(true);
        // A wide viewport with overview mode fits the page width to the screen, and zoom is turned
        // off.
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new WebChromeClientProgress());
        curUrl = "http://" + url;
        webView.loadUrl(curUrl);
        // Every link is loaded inside this WebView. curUrl keeps the first page's address.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first page any key, back included, gets default handling; after a link back steps
        // through WebView history.
        if (curUrl.equals(webView.getUrl())) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    @Override
    public String setTopTitle() {
        return "详情";
    }
    private class WebChromeClientProgress extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //判空
            if (mLoadingProgress != null) {
                //设置进度值
                mLoadingProgress.setProgress(newProgress);
                // At 100 the bar is hidden, and nothing in this class makes it visible again.
                if (newProgress == 100) {
                    //隐藏进度条
                    mLoadingProgress.setVisibility(View.GONE);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
