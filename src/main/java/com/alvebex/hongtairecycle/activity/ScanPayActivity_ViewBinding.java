/*
 * Connects a ScanPayActivity to its layout. The constructor looks up five views by id, stores them
 * in the activity's fields, and attaches click listeners to the go-back and see-details rows. Both
 * rows call the same onViewClicked(View) with the clicked view, so the activity can tell them
 * apart by id. unbind reverses all of this and may run only once.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class ScanPayActivity_ViewBinding implements Unbinder {
  private ScanPayActivity target;

  /**
   * Keeps a reference to the go-back row so unbind can detach its listener after the activity's
   * field has been nulled.
   */
  private View llGoBackView;

  private View llSeeDetailsView;

  @UiThread
  public ScanPayActivity_ViewBinding(ScanPayActivity target) {
    // Looks up views in the whole window, so this constructor works only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanPayActivity_ViewBinding(final ScanPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvScanTitle = Utils.findRequiredViewAsType(source, R.id.tv_scan_title, "field 'tvScanTitle'", TextView.class);
    // Butterknife's findRequiredView throws IllegalStateException, naming the field and method, if
    // the id is absent. castView throws in the same way when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
    target.llGoBack = Utils.castView(view, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    llGoBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_see_details, "field 'llSeeDetails' and method 'onViewClicked'");
    target.llSeeDetails = Utils.castView(view, R.id.ll_see_details, "field 'llSeeDetails'", LinearLayout.class);
    llSeeDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanPayActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScanTitle = null;
    target.llGoBack = null;
    target.ivQrcode = null;
    target.llSeeDetails = null;
    target.tvAccountBalance = null;

    // The saved view references are used here because the activity's fields were nulled just
    // above.
    llGoBackView.setOnClickListener(null);
    llGoBackView = null;
    llSeeDetailsView.setOnClickListener(null);
    llSeeDetailsView = null;
  }
}
