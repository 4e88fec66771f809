/*
 * Connects BindAliActivity to its layout. It looks up the number input into the activity's field
 * and forwards taps on the bind view to onViewClicked through a debouncing listener. unbind clears
 * both and cannot run twice.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class BindAliActivity_ViewBinding implements Unbinder {
  private BindAliActivity target;

  private View tvBindView;

  @UiThread
  public BindAliActivity_ViewBinding(BindAliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAliActivity_ViewBinding(final BindAliActivity target, View source) {
    this.target = target;

    View view;
    target.etAliNumber = Utils.findRequiredViewAsType(source, R.id.et_ali_number, "field 'etAliNumber'", EditText.class);
    // The bind view has no field in the activity, so it is kept only here so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onViewClicked'");
    tvBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAliActivity target = this.target;
    // A repeated unbind call throws instead of touching the already-cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAliNumber = null;

    tvBindView.setOnClickListener(null);
    tvBindView = null;
  }
}
