/*
 * Connects a SysInfoActivity to its layout. It assigns the back arrow, the top title, the notice
 * title, the date and the WebView to the activity's fields. It also attaches a debounced click
 * listener to the ll_go_back row that calls onViewClicked() with no arguments. The row itself gets
 * no activity field; it is kept here only so unbind can detach its listener.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class SysInfoActivity_ViewBinding implements Unbinder {
  private SysInfoActivity target;

  /**
   * This is the only reference to the back row, because SysInfoActivity declares no field for it.
   */
  private View llGoBackView;

  @UiThread
  public SysInfoActivity_ViewBinding(SysInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysInfoActivity_ViewBinding(final SysInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackArrow = Utils.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'ivBackArrow'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The description names only the method, so a missing ll_go_back view fails with a message
    // about onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_go_back, "method 'onViewClicked'");
    llGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the activity's handler takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SysInfoActivity target = this.target;
    // A repeated unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackArrow = null;
    target.tvTopTitle = null;
    target.title = null;
    target.tvDate = null;
    target.webView = null;

    // Detaching the listener releases its hold on the old target, which the anonymous class
    // captured.
    llGoBackView.setOnClickListener(null);
    llGoBackView = null;
  }
}
