/*
 * Shows one news article whose id comes from the "id" intent extra. initData requests the article.
 * The response fills in the title after parsing it as HTML, the formatted creation time, the
 * WebView body and a header image. Tapping the back area finishes the activity.
 */
package com.alvebex.hongtairecycle.activity;

import android.text.Html;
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

public class NewInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back_arrow)
    ImageView ivBackArrow;
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.imageView)
    ImageView imageView;

    @Override
    public View initView() {
        View inflate = View.inflate(App.getContext(), R.layout.activity_news_info, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initData() {
        getNewsInfo(getIntent().getStringExtra("id"));
    }

    public void getNewsInfo(String id) {
        getHttpService().news_info(id).compose(apply()).subscribe(new BaseSubscriber<BasicModel<NewsInfoBean>>() {
            @Override
            protected void onDoNext(BasicModel<NewsInfoBean> model) {
                // Html.fromHtml makes markup in the title show as styled text instead of literal
                // tags.
                title.setText(Html.fromHtml(model.getData().getTitle()));
                // create_time goes to TimeUtils.millis2String, which sets the shown date format.
                tvDate.setText(TimeUtils.millis2String(model.getData().getCreate_time()));
                // The editor HTML passes through getNewContent and is loaded as a UTF-8 HTML
                // string with no base URL, so relative links have nothing to resolve against.
                webView.loadDataWithBaseURL(null, getNewContent(model.getData().getEditorValue()), "text/html", "UTF-8", null);
                // The image URL and the target view go to GlideUtils for loading.
                GlideUtils.loadImageNormal(model.getData().getImg(), imageView);
            }
        });
    }

    /**
     * Tapping the back area closes this screen.
     */
    @OnClick({R.id.ll_go_back})
    public void onViewClicked() {
        finish();
    }
}
