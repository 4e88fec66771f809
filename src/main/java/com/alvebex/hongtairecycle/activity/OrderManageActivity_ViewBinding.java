/*
 * Finds the tab strip and the view pager by id and stores them in OrderManageActivity's fields;
 * unbind nulls them again. No click handlers are attached, so only the two fields need clearing.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvebex.hongtairecycle.R;

public class OrderManageActivity_ViewBinding implements Unbinder {
  private OrderManageActivity target;

  @UiThread
  public OrderManageActivity_ViewBinding(OrderManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderManageActivity_ViewBinding(OrderManageActivity target, View source) {
    this.target = target;

    target.tlOrderManage = Utils.findRequiredViewAsType(source, R.id.tl_order_manage, "field 'tlOrderManage'", SlidingTabLayout.class);
    // Fails at once if the pager id is missing or is not a ViewPager.
    target.vpOrderManage = Utils.findRequiredViewAsType(source, R.id.vp_order_manage, "field 'vpOrderManage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlOrderManage = null;
    target.vpOrderManage = null;
  }
}
