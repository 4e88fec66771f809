/*
 * Looks up OrderManageFragment's list, empty-text and empty-container views by id, checks their
 * types and assigns them to its fields. unbind nulls those fields and may run only once.
 */
package com.alvebex.hongtairecycle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.alvebex.hongtairecycle.R;

public class OrderManageFragment_ViewBinding implements Unbinder {
  private OrderManageFragment target;

  @UiThread
  public OrderManageFragment_ViewBinding(OrderManageFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.tvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'tvEmptyInfo'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmptyInfo = null;
    target.emptyView = null;
  }
}
