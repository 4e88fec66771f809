/*
 * Binds AllServiceActivity's two menu views from a root view and makes each forward clicks to
 * onViewClicked through a debouncing listener. unbind reverses this by nulling the fields and
 * removing the listeners.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class AllServiceActivity_ViewBinding implements Unbinder {
  private AllServiceActivity target;

  /**
   * Held only so unbind can clear the listener on this view after the target's fields are nulled.
   */
  private View llNearbyServiceView;

  private View llNearbyScView;

  @UiThread
  public AllServiceActivity_ViewBinding(AllServiceActivity target) {
    // The lookup root here is the window decor view, so this form only works once the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllServiceActivity_ViewBinding(final AllServiceActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field and method if the id is missing, rather than leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.ll_nearby_service, "field 'llNearbyService' and method 'onViewClicked'");
    target.llNearbyService = Utils.castView(view, R.id.ll_nearby_service, "field 'llNearbyService'", LinearLayout.class);
    llNearbyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nearby_sc, "field 'llNearbySc' and method 'onViewClicked'");
    target.llNearbySc = Utils.castView(view, R.id.ll_nearby_sc, "field 'llNearbySc'", LinearLayout.class);
    llNearbyScView = view;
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
    AllServiceActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNearbyService = null;
    target.llNearbySc = null;

    llNearbyServiceView.setOnClickListener(null);
    llNearbyServiceView = null;
    llNearbyScView.setOnClickListener(null);
    llNearbyScView = null;
  }
}
