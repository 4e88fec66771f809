/*
 * Binds MainActivity's pager, two tab buttons, bottom radio group, footer and scan icon from the
 * layout, and sends debounced clicks on the scan icon to onViewClicked. unbind nulls all six
 * fields and removes the click listener, and it can run only once.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.view.FlowRadioGroup;
import com.alvebex.hongtairecycle.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * The scan icon is kept so that unbind can clear the listener it was given.
   */
  private View ivTabScanView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view is of the wrong type.
    target.vpMainContent = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'vpMainContent'", NoScrollViewPager.class);
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbMy = Utils.findRequiredViewAsType(source, R.id.rb_my, "field 'rbMy'", RadioButton.class);
    target.rgBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_bottom_menu, "field 'rgBottomMenu'", FlowRadioGroup.class);
    target.rlHomeFooter = Utils.findRequiredViewAsType(source, R.id.rl_home_footer, "field 'rlHomeFooter'", RelativeLayout.class);
    View view;
    // One lookup serves both the cast field and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_tab_scan, "field 'ivTabScan' and method 'onViewClicked'");
    target.ivTabScan = Utils.castView(view, R.id.iv_tab_scan, "field 'ivTabScan'", ImageView.class);
    ivTabScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMainContent = null;
    target.rbHome = null;
    target.rbMy = null;
    target.rgBottomMenu = null;
    target.rlHomeFooter = null;
    target.ivTabScan = null;

    // Removing the listener drops its reference to the activity.
    ivTabScanView.setOnClickListener(null);
    ivTabScanView = null;
  }
}
