/*
 * Copies the order row's title, time and two extra text views into the holder by id, and nulls all
 * four on unbind. A missing or wrongly typed view fails at construction with the field's name in
 * the error text.
 */
package com.alvebex.hongtairecycle.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class OrderManageItemHolder_ViewBinding implements Unbinder {
  private OrderManageItemHolder target;

  @UiThread
  public OrderManageItemHolder_ViewBinding(OrderManageItemHolder target, View view) {
    this.target = target;

    target.tvOrderTitle = Utils.findRequiredViewAsType(view, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(view, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrder2 = Utils.findRequiredViewAsType(view, R.id.tv_order_2, "field 'tvOrder2'", TextView.class);
    target.tvOrder3 = Utils.findRequiredViewAsType(view, R.id.tv_order_3, "field 'tvOrder3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderManageItemHolder target = this.target;
    // Guards against a double unbind; the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderTitle = null;
    target.tvOrderTime = null;
    target.tvOrder2 = null;
    target.tvOrder3 = null;
  }
}
