/*
 * Shows one article fetched by the id passed in the launching intent: its title, its creation time
 * and its HTML body. initData starts the request, and the subscriber fills the three views when
 * the response arrives. The back button closes the screen.
 */
package com.alvebex.hongtairecycle.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.SysInfoBean;

public class FlttInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back_arrow)
    ImageView ivBackArrow;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_sys_info, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // If the id extra is missing, null is passed on to the request.
        getFlttInfo(getIntent().getStringExtra("id"));
    }

    public void getFlttInfo(String id) {
        getHttpService()
                .ttxq(id)
                .compose(this.<BasicModel<SysInfoBean>>apply())
                .subscribe(new BaseSubscriber<BasicModel<SysInfoBean>>() {
                    @Override
                    protected void onDoNext(BasicModel<SysInfoBean> bean) {
                        title.setText(bean.getData().getTitle());
                        tvDate.setText(bean.getData().getCreate_time());
                        // The body goes through getNewContent first and is then loaded as UTF-8
                        // HTML with no base URL.
                        webView.loadDataWithBaseURL(null, getNewContent(bean.getData().getEditorValue()), "text/html", "UTF-8", null);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_go_back)
    public void onViewClicked() {
        finish();
    }
}
