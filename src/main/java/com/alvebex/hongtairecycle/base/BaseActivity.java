package com.alvebex.hongtairecycle.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.support.HttpService;
import com.alvebex.hongtairecycle.support.NetworkManager;
import com.alvebex.hongtairecycle.util.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen. onCreate builds the screen from initView(), wraps it in the standard title
 * bar when isNormalTitle() is true, then runs initData().
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.get().getAllActivities().add(this);
        setStatusBar();
        View view = initView();
        // A screen may already have set its view as the content (MainActivity does).
        if (view != null && view.getParent() == null) {
            if (isNormalTitle()) {
                View titleLayout = View.inflate(this, R.layout.layout_base_title, null);
                ((TextView) titleLayout.findViewById(R.id.tv_top_title)).setText(setTopTitle());
                View goBack = titleLayout.findViewById(R.id.ll_go_back);
                titleLayout.findViewById(R.id.iv_back_arrow).setVisibility(isShowBack() ? View.VISIBLE : View.GONE);
                if (isShowBack()) {
                    goBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
                ((FrameLayout) titleLayout.findViewById(R.id.fl_base_content)).addView(view,
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                setContentView(titleLayout);
            } else {
                setContentView(view);
            }
        }
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        App.get().getAllActivities().remove(this);
    }

    public abstract View initView();

    public abstract void initData();

    /**
     * Text of the standard title bar.
     */
    public String setTopTitle() {
        return "";
    }

    /**
     * true: the base supplies the title bar; false: the layout has its own header.
     */
    public boolean isNormalTitle() {
        return false;
    }

    /**
     * Whether the standard title bar shows the back arrow.
     */
    public boolean isShowBack() {
        return true;
    }

    /**
     * Runs before the content is set; the default keeps the system status bar.
     */
    public void setStatusBar() {
    }

    /**
     * true registers this screen on the default EventBus while it lives.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    public void toast(String msg) {
        ToastUtils.showToast(msg);
    }

    public HttpService getHttpService() {
        return NetworkManager.getNetworkApi();
    }

    /**
     * Requests run on the io threads, results arrive on the main thread, and the stream ends with
     * the screen.
     */
    public <T> ObservableTransformer<T, T> apply() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(BaseActivity.this.<T>bindToLifecycle());
            }
        };
    }

    /**
     * Wraps an HTML fragment into a page that fits the WebView's width.
     */
    public String getNewContent(String html) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
    }

    /**
     * Trimmed text of the TextView (or EditText) with this id.
     */
    public String getTextContent(int viewId) {
        TextView textView = (TextView) findViewById(viewId);
        return textView.getText().toString().trim();
    }

    /**
     * A plain-text multipart value; null is sent as "".
     */
    public RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), TextUtils.isEmpty(value) ? "" : value);
    }
}
