/*
 * Fills a PointsDetailItemHolder with five views found in a row view: date, points type, weight,
 * given points and the weight row. Unbind clears all five, and a second unbind throws.
 */
package com.alvebex.hongtairecycle.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class PointsDetailItemHolder_ViewBinding implements Unbinder {
  private PointsDetailItemHolder target;

  @UiThread
  public PointsDetailItemHolder_ViewBinding(PointsDetailItemHolder target, View view) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPointsType = Utils.findRequiredViewAsType(view, R.id.tv_points_type, "field 'tvPointsType'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(view, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvGivenPoints = Utils.findRequiredViewAsType(view, R.id.tv_given_points, "field 'tvGivenPoints'", TextView.class);
    // ll_weight is a LinearLayout, so it is checked against that type rather than TextView.
    target.ll_weight = Utils.findRequiredViewAsType(view, R.id.ll_weight, "field 'll_weight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsDetailItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields means any later unbind hits the null check
    // above instead of clearing again.
    this.target = null;

    target.tvDate = null;
    target.tvPointsType = null;
    target.tvWeight = null;
    target.tvGivenPoints = null;
    target.ll_weight = null;
  }
}
