package com.alvebex.hongtairecycle.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of the server calls. An answer whose code is "200" (or any value that is not a
 * BasicModel) goes to onDoNext, another code to onResultError. A network error toasts and ends
 * through onComplete(), so the lists' spinners stop either way. The Context constructor shows a
 * loading dialog while the call runs.
 */
public abstract class BaseSubscriber<T> implements Observer<T> {

    private ProgressDialog loadingDialog;

    public BaseSubscriber() {
    }

    public BaseSubscriber(Context context) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        if (t instanceof BasicModel && !"200".equals(((BasicModel) t).getCode())) {
            onResultError(((BasicModel) t).getCode(), ((BasicModel) t).getMessage());
        } else {
            onDoNext(t);
        }
    }

    protected abstract void onDoNext(T t);

    /**
     * An answer with a code other than "200"; the default shows the server's message.
     */
    protected void onResultError(String code, String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        ToastUtils.showToast("网络连接失败");
        onComplete();
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
