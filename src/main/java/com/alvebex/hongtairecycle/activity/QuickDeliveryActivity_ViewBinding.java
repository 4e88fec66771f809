/*
 * Binds the four annotated views of QuickDeliveryActivity: the constructor looks them up in a
 * source view and assigns them to the activity, and unbind clears them again.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.view.NoScrollViewPager;

public class QuickDeliveryActivity_ViewBinding implements Unbinder {
  private QuickDeliveryActivity target;

  @UiThread
  public QuickDeliveryActivity_ViewBinding(QuickDeliveryActivity target) {
    // With no explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickDeliveryActivity_ViewBinding(QuickDeliveryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the given
    // text names the field in that error.
    target.tlQuickDelivery = Utils.findRequiredViewAsType(source, R.id.tl_quick_delivery, "field 'tlQuickDelivery'", SlidingTabLayout.class);
    target.vpQuickDelivery = Utils.findRequiredViewAsType(source, R.id.vp_quick_delivery, "field 'vpQuickDelivery'", NoScrollViewPager.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickDeliveryActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlQuickDelivery = null;
    target.vpQuickDelivery = null;
    target.ivBg = null;
    target.ivQrcode = null;
  }
}
