/*
 * Looks up the goods row's picture, price and name views by id, stores them in the holder, and
 * clears them again on unbind. An id that is missing from the layout, or that holds another type,
 * fails at construction with the field's name in the message.
 */
package com.alvebex.hongtairecycle.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class GoodsListVH_ViewBinding implements Unbinder {
  private GoodsListVH target;

  @UiThread
  public GoodsListVH_ViewBinding(GoodsListVH target, View view) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(view, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(view, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(view, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListVH target = this.target;
    // Throws on a second call, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsPrice = null;
    target.tvGoodsName = null;
  }
}
