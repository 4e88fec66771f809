/*
 * Binds the price and name text views into a JfpmListVH by id and clears them on unbind. A layout
 * that lacks either id, or has a different view type there, fails at construction.
 */
package com.alvebex.hongtairecycle.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class JfpmListVH_ViewBinding implements Unbinder {
  private JfpmListVH target;

  @UiThread
  public JfpmListVH_ViewBinding(JfpmListVH target, View view) {
    this.target = target;

    target.tvGoodsPrice = Utils.findRequiredViewAsType(view, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(view, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JfpmListVH target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsPrice = null;
    target.tvGoodsName = null;
  }
}
