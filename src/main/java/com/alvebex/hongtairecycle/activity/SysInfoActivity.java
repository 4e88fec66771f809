/*
 * Shows one system notice. It reads the string extra "id" from the launching intent and requests
 * that notice through sys_info, together with the user's uid and open id. On success it fills in
 * the title, the creation time and a WebView holding the HTML body. The request passes through
 * apply() and a BaseSubscriber whose onDoNext writes to the bound views. A tap on ll_go_back
 * closes the screen.
 */
package com.alvebex.hongtairecycle.activity;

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

public class SysInfoActivity extends BaseActivity {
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
        // If the extra is missing this is null, and the null is passed to the request unchanged.
        String id = getIntent().getStringExtra("id");
        getSysInfo(id);
    }

    public void getSysInfo(String id) {
        getHttpService().sys_info(id, App.get().getUid(), App.get().getOpen_id())
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<SysInfoBean>>() {
                    @Override
                    protected void onDoNext(BasicModel<SysInfoBean> sysInfoBean) {
                        // getData() is used without a check, so the response is expected to carry
                        // a notice.
                        title.setText(sysInfoBean.getData().getTitle());
                        tvDate.setText(sysInfoBean.getData().getCreate_time());
                        // A null base URL loads the HTML as a standalone page, in UTF-8. The
                        // editor content passes through getNewContent before reaching the WebView.
                        webView.loadDataWithBaseURL(null, getNewContent(sysInfoBean.getData().getEditorValue()), "text/html", "UTF-8", null);
                    }
                });
    }

    @OnClick(R.id.ll_go_back)
    public void onViewClicked() {
        finish();
    }
}
