/*
 * Binds OwnerBindingActivity's search-account and scan rows by id and sends clicks on either to
 * the activity's onViewClicked, passing the clicked view so the activity can switch on its id.
 * unbind nulls both activity fields and removes both listeners, in that order.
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

public class OwnerBindingActivity_ViewBinding implements Unbinder {
  private OwnerBindingActivity target;

  /**
   * Both rows are kept here because unbind clears the activity's fields first and still needs the
   * views to remove their listeners.
   */
  private View searchAccountView;

  private View scanAssociateView;

  @UiThread
  public OwnerBindingActivity_ViewBinding(OwnerBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerBindingActivity_ViewBinding(final OwnerBindingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a LinearLayout stops binding immediately, with an error
    // naming the field and its method.
    view = Utils.findRequiredView(source, R.id.ll_search_account, "field 'llSearchAccount' and method 'onViewClicked'");
    target.llSearchAccount = Utils.castView(view, R.id.ll_search_account, "field 'llSearchAccount'", LinearLayout.class);
    searchAccountView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap opens the next screen
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_associate, "field 'llScanAssociate' and method 'onViewClicked'");
    target.llScanAssociate = Utils.castView(view, R.id.ll_scan_associate, "field 'llScanAssociate'", LinearLayout.class);
    scanAssociateView = view;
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
    OwnerBindingActivity target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchAccount = null;
    target.llScanAssociate = null;

    // Clearing both listeners releases the anonymous listeners' references to the activity.
    searchAccountView.setOnClickListener(null);
    searchAccountView = null;
    scanAssociateView.setOnClickListener(null);
    scanAssociateView = null;
  }
}
