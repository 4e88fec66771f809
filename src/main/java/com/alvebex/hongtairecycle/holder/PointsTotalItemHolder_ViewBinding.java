/*
 * Looks up the count and type TextViews of a delivery-category row for PointsTotalItemHolder,
 * whose constructor starts this binding through ButterKnife.bind, and nulls both on unbind.
 */
package com.alvebex.hongtairecycle.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class PointsTotalItemHolder_ViewBinding implements Unbinder {
  private PointsTotalItemHolder target;

  @UiThread
  public PointsTotalItemHolder_ViewBinding(PointsTotalItemHolder target, View view) {
    this.target = target;

    target.tvCount1 = Utils.findRequiredViewAsType(view, R.id.tv_count1, "field 'tvCount1'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsTotalItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes a repeated unbind throw rather than silently run again.
    this.target = null;

    target.tvCount1 = null;
    target.tvType1 = null;
  }
}
