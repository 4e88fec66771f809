/*
 * Opens a news screen: it inflates the web-view layout, reads a news id from the launching intent
 * and requests that item from the HTTP service once, in initData.
 */
package com.alvebex.hongtairecycle.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;

public class WebViewNewsActivity extends BaseActivity {
    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.fragment_webview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    String id;
    @Override
    public void initData() {
        // A null id is still passed on to news_info if the launching intent has no "id" extra.
        id = getIntent().getStringExtra("id");
        getNewsInfo();
    }

    public void getNewsInfo() {
        getHttpService().news_info(id).compose(this.<BasicModel>apply())
                .subscribe(new BaseSubscriber<BasicModel>() {
                    @Override
                    protected void onDoNext(BasicModel model) {
                    }
                });
    }
}
