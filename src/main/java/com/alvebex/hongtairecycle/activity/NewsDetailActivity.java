/*
 * Shows one news item: a title, a date, an image and an HTML body rendered in a WebView. initView
 * inflates the layout and binds its views through ButterKnife, and initData needs those bound
 * fields, so initView must run first. initData fills the views from Intent extras. getNewsInfo
 * fills the same four views from a news_info request by id instead.
 */
package com.alvebex.hongtairecycle.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.NewsInfoBean;
import com.alvebex.hongtairecycle.util.GlideUtils;
import com.alvebex.hongtairecycle.util.TimeUtils;

public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back_arrow)
    ImageView ivBackArrow;
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_news_info, null);
        // Binds against the freshly inflated view rather than the window, since this view is not
        // yet attached when the binding runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        title.setText(getIntent().getStringExtra("title"));
        // The "time" extra must be a decimal string of epoch milliseconds; Long.valueOf turns
        // "1500000000000" into that long for millis2String.
        tvDate.setText(TimeUtils.millis2String(Long.valueOf(getIntent().getStringExtra("time"))));
        GlideUtils.loadImageNormal(getIntent().getStringExtra("img"), imageView);
        // The "editorValue" extra passes through getNewContent before loading; the null base URL
        // and null history URL give the page no origin, and the content is read as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, getNewContent(getIntent().getStringExtra("editorValue")), "text/html", "UTF-8", null);
    }

    /**
     * Subscribes with the activity's apply() transformer; onDoNext receives the whole response and
     * reads every value from its data object.
     */
    public void getNewsInfo(String id) {
        getHttpService().news_info(id).compose(apply()).subscribe(new BaseSubscriber<BasicModel<NewsInfoBean>>() {
            @Override
            protected void onDoNext(BasicModel<NewsInfoBean> dataBean) {
                title.setText(dataBean.getData().getTitle());
                // The response's create_time is passed to millis2String directly, unlike the
                // Intent path, which first parses a string.
                tvDate.setText(TimeUtils.millis2String(dataBean.getData().getCreate_time()));
                webView.loadDataWithBaseURL(null, getNewContent(dataBean.getData().getEditorValue()), "text/html", "UTF-8", null);
                GlideUtils.loadImageNormal(dataBean.getData().getImg(), imageView);
            }
        });

    }

    /**
     * The binding class attaches this handler to the go-back row, so a tap there closes the
     * screen.
     */
    @OnClick({R.id.ll_go_back})
    public void onViewClicked() {
        finish();
    }
}
