/*
 * Wires AccountPointsActivity's annotated fields and its click handler to views found under a root
 * view, and later undoes that wiring. The constructor looks up each required id and stores the
 * view in the target's field. For the back and withdraw views it also installs a debouncing
 * listener that forwards to onViewClicked. unbind nulls those fields and removes the listeners.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.view.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountPointsActivity_ViewBinding implements Unbinder {
  private AccountPointsActivity target;

  /**
   * Kept only so unbind can detach the listener installed on this view.
   */
  private View llGoBackView;

  private View tvWithdrawView;

  @UiThread
  public AccountPointsActivity_ViewBinding(AccountPointsActivity target) {
    // Uses the window's decor view as the lookup root; ButterKnife.bind(this, inflate) in the
    // activity goes through the two-argument form with the inflated layout instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountPointsActivity_ViewBinding(final AccountPointsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from the layout, so a
    // renamed id breaks binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
    target.llGoBack = Utils.castView(view, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    llGoBackView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tlAccumulatePoints = Utils.findRequiredViewAsType(source, R.id.tl_accumulate_points, "field 'tlAccumulatePoints'", SlidingTabLayout.class);
    target.vpAccumulatePoints = Utils.findRequiredViewAsType(source, R.id.vp_accumulate_points, "field 'vpAccumulatePoints'", NoScrollViewPager.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.circle_iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvUserName'", TextView.class);
    target.tvUserLocation = Utils.findRequiredViewAsType(source, R.id.tv_user_location, "field 'tvUserLocation'", TextView.class);
    target.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'tvTotalPoints'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountPointsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGoBack = null;
    target.tvWithdraw = null;
    target.tlAccumulatePoints = null;
    target.vpAccumulatePoints = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvUserLocation = null;
    target.tvTotalPoints = null;
    target.tvAccountBalance = null;

    llGoBackView.setOnClickListener(null);
    llGoBackView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
