/*
 * Connects BigRecycleActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each view by id under a root view, casts it, and stores it in the
 * activity's field. For clickable views it also keeps its own reference and attaches a debouncing
 * listener that forwards to onViewClicked. unbind reverses this: it nulls the activity's fields,
 * removes those listeners, and can run only once.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class BigRecycleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a null here marks the binding as already released.
   */
  private BigRecycleActivity target;

  /**
   * Each View field below is kept only so unbind can detach the click listener from the same view
   * it was attached to.
   */
  private View llGoBackView;

  private View tvOrderView;

  private View rlSelectAccountView;

  private View rlEditBaseInfoView;

  private View rlOrderRecycleTimeView;

  private View rlSmallRecycleView;

  private View rlBigRecycleView;

  private View btnOrderNowView;

  /**
   * Binds against the window's decor view, so the layout must already be set on the activity
   * before this runs.
   */
  @UiThread
  public BigRecycleActivity_ViewBinding(BigRecycleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root searched for each id, such as the inflated view from initView.
   */
  @UiThread
  public BigRecycleActivity_ViewBinding(final BigRecycleActivity target, View source) {
    this.target = target;

    // Reused for each click-bound view: it is looked up once, cast into the activity field,
    // remembered, and then given a listener.
    View view;
    // Fails at once if the id is missing or has the wrong type, and the quoted text names the
    // field in that error.
    target.ivBackArrow = Utils.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'ivBackArrow'", ImageView.class);
    // For click-bound ids the description names both the field and the onViewClicked method, so
    // the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
    target.llGoBack = Utils.castView(view, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    llGoBackView = view;
    // Debouncing drops rapid repeat taps, so a double tap on order-now does not reach
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain fields without click handling are looked up and cast in one step and keep no extra
    // reference here.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.tvSelectAccount = Utils.findRequiredViewAsType(source, R.id.tv_select_account, "field 'tvSelectAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_account, "field 'rlSelectAccount' and method 'onViewClicked'");
    target.rlSelectAccount = Utils.castView(view, R.id.rl_select_account, "field 'rlSelectAccount'", RelativeLayout.class);
    rlSelectAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_base_info, "field 'rlEditBaseInfo' and method 'onViewClicked'");
    target.rlEditBaseInfo = Utils.castView(view, R.id.rl_edit_base_info, "field 'rlEditBaseInfo'", RelativeLayout.class);
    rlEditBaseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrderRecycleTime = Utils.findRequiredViewAsType(source, R.id.tv_order_recycle_time, "field 'tvOrderRecycleTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_recycle_time, "field 'rlOrderRecycleTime' and method 'onViewClicked'");
    target.rlOrderRecycleTime = Utils.castView(view, R.id.rl_order_recycle_time, "field 'rlOrderRecycleTime'", RelativeLayout.class);
    rlOrderRecycleTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_small_recycle, "field 'rlSmallRecycle' and method 'onViewClicked'");
    target.rlSmallRecycle = Utils.castView(view, R.id.rl_small_recycle, "field 'rlSmallRecycle'", RelativeLayout.class);
    rlSmallRecycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_big_recycle, "field 'rlBigRecycle' and method 'onViewClicked'");
    target.rlBigRecycle = Utils.castView(view, R.id.rl_big_recycle, "field 'rlBigRecycle'", RelativeLayout.class);
    rlBigRecycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_now, "field 'btnOrderNow' and method 'onViewClicked'");
    target.btnOrderNow = Utils.castView(view, R.id.btn_order_now, "field 'btnOrderNow'", Button.class);
    btnOrderNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These remaining fields are read by the activity, for example tvOrderInfo in order() and
    // tvNum after each toggle, but they have no click binding.
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigRecycleActivity target = this.target;
    // A second unbind call throws instead of failing later on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding reads as released even if a later step throws.
    this.target = null;

    // Nulls every field set by the constructor so that the activity no longer holds these views.
    target.ivBackArrow = null;
    target.llGoBack = null;
    target.tvTopTitle = null;
    target.tvOrder = null;
    target.llTopTitle = null;
    target.tvSelectAccount = null;
    target.rlSelectAccount = null;
    target.rlEditBaseInfo = null;
    target.tvOrderRecycleTime = null;
    target.rlOrderRecycleTime = null;
    target.rlSmallRecycle = null;
    target.rlBigRecycle = null;
    target.btnOrderNow = null;
    target.tvOrderInfo = null;
    target.iv = null;
    target.etRemark = null;
    target.tvNum = null;

    // Removes each listener before dropping the view reference, because the listener holds the
    // activity.
    llGoBackView.setOnClickListener(null);
    llGoBackView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    rlSelectAccountView.setOnClickListener(null);
    rlSelectAccountView = null;
    rlEditBaseInfoView.setOnClickListener(null);
    rlEditBaseInfoView = null;
    rlOrderRecycleTimeView.setOnClickListener(null);
    rlOrderRecycleTimeView = null;
    rlSmallRecycleView.setOnClickListener(null);
    rlSmallRecycleView = null;
    rlBigRecycleView.setOnClickListener(null);
    rlBigRecycleView = null;
    btnOrderNowView.setOnClickListener(null);
    btnOrderNowView = null;
  }
}
