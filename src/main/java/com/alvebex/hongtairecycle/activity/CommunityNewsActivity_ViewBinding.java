/*
 * Connects the news screen's three views to CommunityNewsActivity and later detaches them. The
 * constructor finds each view by id under a root view, checks its type and stores it in the
 * activity's field. unbind nulls those fields and may run only once.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.alvebex.hongtairecycle.R;

public class CommunityNewsActivity_ViewBinding implements Unbinder {
    private CommunityNewsActivity target;

    @UiThread
    public CommunityNewsActivity_ViewBinding(CommunityNewsActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityNewsActivity_ViewBinding(CommunityNewsActivity target, View source) {
        this.target = target;

        // Throws if the id is missing under source or the view is not of the given type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
        target.tvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'tvEmptyInfo'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityNewsActivity target = this.target;
        // A second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvEmptyInfo = null;
        target.emptyView = null;
    }
}
