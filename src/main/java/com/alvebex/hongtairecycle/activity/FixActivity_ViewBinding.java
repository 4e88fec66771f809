/*
 * Connects FixActivity's annotated fields and click handler to views found by id, and undoes this
 * on unbind. Each of the three clickable views is looked up once, cast to its field's type, kept
 * in a private field and given a debouncing listener that forwards to onViewClicked. unbind clears
 * the activity's fields and removes those listeners.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class FixActivity_ViewBinding implements Unbinder {
  private FixActivity target;

  private View btnFixView;

  private View ivPicView;

  private View llGoBackView;

  @UiThread
  public FixActivity_ViewBinding(FixActivity target) {
    // Searches from the window's decor view, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixActivity_ViewBinding(final FixActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout that
    // lacks any of these ids breaks binding at once.
    view = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
    target.llGoBack = Utils.castView(view, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    llGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on so that onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fix, "field 'btnFix' and method 'onViewClicked'");
    target.btnFix = Utils.castView(view, R.id.btn_fix, "field 'btnFix'", Button.class);
    btnFixView = view;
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
    FixActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGoBack = null;
    target.etRemark = null;
    target.ivPic = null;
    target.btnFix = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // them.
    llGoBackView.setOnClickListener(null);
    llGoBackView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    btnFixView.setOnClickListener(null);
    btnFixView = null;
  }
}
