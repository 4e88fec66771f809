/*
 * Binds FlttInfoActivity's five view fields by id, wires the back button's clicks to
 * onViewClicked, and undoes both on unbind. The back button has no field of its own, so its view
 * is kept here only so the listener can be removed later.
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

public class FlttInfoActivity_ViewBinding implements Unbinder {
  private FlttInfoActivity target;

  private View llGoBackView;

  @UiThread
  public FlttInfoActivity_ViewBinding(FlttInfoActivity target) {
    // Searches from the window's decor view, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlttInfoActivity_ViewBinding(final FlttInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackArrow = Utils.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'ivBackArrow'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // The description names only the method, since no field is bound to ll_go_back. Binding still
    // fails if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_go_back, "method 'onViewClicked'");
    llGoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped, because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlttInfoActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackArrow = null;
    target.tvTopTitle = null;
    target.title = null;
    target.tvDate = null;
    target.webView = null;

    llGoBackView.setOnClickListener(null);
    llGoBackView = null;
  }
}
