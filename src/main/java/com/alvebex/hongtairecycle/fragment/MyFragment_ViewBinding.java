/*
 * Binds MyFragment's layout views to its fields and routes clicks on seven of them to
 * onViewClicked. The constructor looks up each view by id, casts it to the field's type and stores
 * it in the target. For each clickable view it also keeps a private reference and sets a
 * debouncing listener. unbind reverses all of this: it nulls the target's fields, removes the
 * listeners and drops the references, and it may run only once.
 */
package com.alvebex.hongtairecycle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses a null value to detect a second call.
   */
  private MyFragment target;

  /**
   * Each of the seven view fields below holds a view that has a click listener set, so unbind can
   * remove the listener later. Views bound without a click listener get no such field.
   */
  private View circleIvAvatarView;

  private View tvWithdrawView;

  private View rlOwnerBindingView;

  private View rlPointsRankingView;

  private View rlContactUsView;

  private View rlShareAppView;

  private View rlCallView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the source, and the quoted text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.circle_iv_avatar, "field 'circleIvAvatar' and method 'onViewClicked'");
    // castView checks that the found view is a CircleImageView before it is assigned.
    target.circleIvAvatar = Utils.castView(view, R.id.circle_iv_avatar, "field 'circleIvAvatar'", CircleImageView.class);
    circleIvAvatarView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one quick double tap does not
    // open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and cast in a single call.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvUserLocation = Utils.findRequiredViewAsType(source, R.id.tv_user_location, "field 'tvUserLocation'", TextView.class);
    target.llTopSet = Utils.findRequiredViewAsType(source, R.id.ll_top_set, "field 'llTopSet'", LinearLayout.class);
    target.llMyTop = Utils.findRequiredViewAsType(source, R.id.ll_my_top, "field 'llMyTop'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.rl_owner_binding, "field 'rlOwnerBinding' and method 'onViewClicked'");
    target.rlOwnerBinding = Utils.castView(view, R.id.rl_owner_binding, "field 'rlOwnerBinding'", RelativeLayout.class);
    rlOwnerBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_points_ranking, "field 'rlPointsRanking' and method 'onViewClicked'");
    target.rlPointsRanking = Utils.castView(view, R.id.rl_points_ranking, "field 'rlPointsRanking'", RelativeLayout.class);
    rlPointsRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_us, "field 'rlContactUs' and method 'onViewClicked'");
    target.rlContactUs = Utils.castView(view, R.id.rl_contact_us, "field 'rlContactUs'", RelativeLayout.class);
    rlContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_app, "field 'rlShareApp' and method 'onViewClicked'");
    target.rlShareApp = Utils.castView(view, R.id.rl_share_app, "field 'rlShareApp'", RelativeLayout.class);
    rlShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The refresh layout is bound here, between the other clickable rows, and it gets no listener.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_call, "field 'rlCall' and method 'onViewClicked'");
    target.rlCall = Utils.castView(view, R.id.rl_call, "field 'rlCall'", RelativeLayout.class);
    rlCallView = view;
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
    MyFragment target = this.target;
    // A second unbind throws instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure in the steps below still leaves the binding marked as
    // cleared.
    this.target = null;

    target.circleIvAvatar = null;
    target.tvNickName = null;
    target.tvUserLocation = null;
    target.llTopSet = null;
    target.llMyTop = null;
    target.tvTotalPoints = null;
    target.tvAccountBalance = null;
    target.tvWithdraw = null;
    target.rlOwnerBinding = null;
    target.rlPointsRanking = null;
    target.rlContactUs = null;
    target.rlShareApp = null;
    target.refreshLayout = null;
    target.rlCall = null;

    // Each listener is removed before its view reference is dropped, so the views stop calling
    // into the fragment.
    circleIvAvatarView.setOnClickListener(null);
    circleIvAvatarView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    rlOwnerBindingView.setOnClickListener(null);
    rlOwnerBindingView = null;
    rlPointsRankingView.setOnClickListener(null);
    rlPointsRankingView = null;
    rlContactUsView.setOnClickListener(null);
    rlContactUsView = null;
    rlShareAppView.setOnClickListener(null);
    rlShareAppView = null;
    rlCallView.setOnClickListener(null);
    rlCallView = null;
  }
}
