/*
 * Binds LoginActivity's three views from the layout and sends clicks on the switch-login text to
 * onViewClicked. unbind nulls those fields and detaches the click listener. The listener is a
 * DebouncingOnClickListener, so a repeat tap arriving right after one already being handled is
 * dropped.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept so that unbind can remove the listener from the same view it was set on.
   */
  private View switchLoginWayView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.flFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fl_fragment_container, "field 'flFragmentContainer'", FrameLayout.class);
    View view;
    // The view is looked up once as a plain View, then cast for the field and reused for the
    // listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_switch_login_way, "field 'tvSwitchLoginWay' and method 'onViewClicked'");
    target.tvSwitchLoginWay = Utils.castView(view, R.id.tv_switch_login_way, "field 'tvSwitchLoginWay'", TextView.class);
    switchLoginWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on, because onViewClicked switches on its id.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLogin = null;
    target.flFragmentContainer = null;
    target.tvSwitchLoginWay = null;

    // Removing the listener drops its reference to the activity, so it no longer points at the
    // released screen.
    switchLoginWayView.setOnClickListener(null);
    switchLoginWayView = null;
  }
}
