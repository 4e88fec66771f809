/*
 * Gives each page a layout, ButterKnife-bound views and three visibility callbacks driven by the
 * pager's user-visible hint. onActivityCreated marks the page prepared and fires the first showing
 * if it is already visible; setUserVisibleHint then routes later changes. For a pager page hidden
 * at start: nothing fires at creation, swiping to it calls onFirstUserVisible, swiping away
 * onUserInvisible and back onUserVisible.
 */
package com.alvebex.hongtairecycle.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alvebex.hongtairecycle.eventbus.Event;
import com.alvebex.hongtairecycle.support.HttpService;
import com.alvebex.hongtairecycle.support.NetworkManager;
import com.alvebex.hongtairecycle.util.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the pages. onFirstUserVisible runs once, when the view exists and the page is shown
 * (a fragment outside a pager counts as shown at once); later showings call onUserVisible, hidings
 * onUserInvisible.
 */
public abstract class BaseLazyFragment extends RxFragment {

    /**
     * Taken at attach so readyGo can start activities from the host.
     */
    protected FragmentActivity fragmentActivity;

    /**
     * Becomes true in onActivityCreated, after the view and initViewsAndEvents exist.
     */
    private boolean isPrepared;
    /**
     * Stays true until onFirstUserVisible has run once.
     */
    private boolean isFirstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        // Binds the subclass's annotated fields before onViewCreated calls initViewsAndEvents.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewsAndEvents(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        // The hint defaults to true outside a pager, so such a page fires its first showing here.
        if (getUserVisibleHint()) {
            firstVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The pager can set the hint before the view exists, so calls before onActivityCreated are
        // dropped here.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isPrepared) {
            // The view is not there yet: onActivityCreated handles the first showing.
            return;
        }
        if (isVisibleToUser) {
            if (isFirstVisible) {
                firstVisible();
            } else {
                onUserVisible();
            }
        } else if (!isFirstVisible) {
            // Only a page that has been shown can be hidden.
            onUserInvisible();
        }
    }

    /**
     * Guarded by the flag, so onFirstUserVisible runs at most once even if both onActivityCreated
     * and setUserVisibleHint reach it.
     */
    private void firstVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subclass cleanup runs before the EventBus unregistration.
        destroyViewAndThing();
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Forwards the app's own events to receiveEvent.
     */
    @Subscribe
    public void onEventBusCome(Event event) {
        // Null events are dropped before reaching subclasses.
        if (event != null) {
            receiveEvent(event);
        }
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(View rootView);

    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    protected abstract void destroyViewAndThing();

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(Event event) {
    }

    public HttpService getHttpService() {
        return NetworkManager.getNetworkApi();
    }

    /**
     * Requests run on the io threads, results arrive on the main thread, and the stream ends with
     * the page.
     */
    public <T> ObservableTransformer<T, T> apply() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(BaseLazyFragment.this.<T>bindToLifecycle());
            }
        };
    }

    public void toast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void readyGo(Class<?> clazz) {
        // Uses the activity stored at attach as the intent's context.
        startActivity(new Intent(fragmentActivity, clazz));
    }
}
