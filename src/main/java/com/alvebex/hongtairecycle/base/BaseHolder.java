package com.alvebex.hongtairecycle.base;

import android.view.View;

/**
 * One row of a BaseListViewAdapter: builds its view once, then shows each item given to it.
 */
public abstract class BaseHolder<T> {

    private View holderView;

    public BaseHolder() {
        holderView = initHolderView();
        holderView.setTag(this);
    }

    public View getHolderView() {
        return holderView;
    }

    public abstract View initHolderView();

    public abstract void refreshHolderView(T data);
}
