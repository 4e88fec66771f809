/*
 * Looks up a NewInfoActivity's back arrow, go-back row, top title, title, web view, date and image
 * by id in a view tree and stores each in the activity's matching field. A click on the go-back
 * row is forwarded to the activity's onViewClicked. The constructor does all the binding and
 * unbind undoes it, nulling the activity's fields and detaching the click listener.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class NewInfoActivity_ViewBinding implements Unbinder {
  private NewInfoActivity target;

  private View llGoBackView;

  @UiThread
  public NewInfoActivity_ViewBinding(NewInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewInfoActivity_ViewBinding(final NewInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, naming the field in its message, if the id is absent or
    // the view has another type, so the layout must contain all seven ids.
    target.ivBackArrow = Utils.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'ivBackArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
    target.llGoBack = Utils.castView(view, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    // Held separately because unbind nulls the activity's field before it detaches the listener,
    // and it needs the view itself for that.
    llGoBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap on the back row calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewInfoActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackArrow = null;
    target.llGoBack = null;
    target.tvTopTitle = null;
    target.title = null;
    target.webView = null;
    target.tvDate = null;
    target.imageView = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the row no
    // longer holds the activity.
    llGoBackView.setOnClickListener(null);
    llGoBackView = null;
  }
}
