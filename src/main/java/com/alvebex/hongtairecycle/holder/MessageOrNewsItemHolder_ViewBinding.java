/*
 * Looks up the title and date TextViews inside a row view and stores them in a
 * MessageOrNewsItemHolder, then sets both fields back to null on unbind. Each binding may be
 * unbound only once.
 */
package com.alvebex.hongtairecycle.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class MessageOrNewsItemHolder_ViewBinding implements Unbinder {
  private MessageOrNewsItemHolder target;

  @UiThread
  public MessageOrNewsItemHolder_ViewBinding(MessageOrNewsItemHolder target, View view) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view is
    // not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageOrNewsItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
  }
}
