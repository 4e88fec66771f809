/*
 * Binds HomeFragment's views from a root view and wires eleven of them to its onViewClicked, then
 * undoes all of this in unbind. The constructor looks each id up in source, casts the view to the
 * field's type and stores it in the fragment. For each clickable view it also keeps the raw view
 * in a private field, so unbind can clear that view's listener. Each click passes through a
 * debouncing listener before reaching onViewClicked with the clicked view, so the fragment tells
 * them apart by id. unbind nulls the target first, so a second call throws instead of clearing
 * twice.
 */
package com.alvebex.hongtairecycle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.view.NoScrollListView;
import com.lzj.gallery.library.views.BannerViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other View fields below
   * follow the same pattern.
   */
  private View ivMessageView;

  private View llLocationView;

  private View rlClassifyHotView;

  private View llBigRecycleView;

  private View llQuickDeliveryView;

  private View llScanPayView;

  private View llHousingEstateLifeView;

  private View llAccumulatePointsView;

  private View llOwnerBindingView;

  private View llRecycleClassifyView;

  private View llAllServiceView;

  /**
   * Runs on the UI thread because it touches views; source must contain every id, since each
   * required lookup throws when one is missing and names the field in its message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup; its value is copied into the matching View field before
    // the next lookup replaces it.
    View view;
    // A view without a click handler is found and cast in one step, and needs no cleanup beyond
    // nulling the field.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", BannerViewPager.class);
    // Looked up untyped first, so the same View can receive both the typed field and the listener;
    // the description names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    // Captures the final target parameter; unbind removes this listener, so no click reaches a
    // fragment whose fields were nulled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All clickable views share onViewClicked; the clicked view is passed so the fragment can
        // switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvCity, ch and refreshLayout are bound between the clickable views, in the same way as
    // bannerHome, without listeners.
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ch = Utils.findRequiredViewAsType(source, R.id.ch, "field 'ch'", ClassicsHeader.class);
    // Stored only as a field; no refresh listener is attached here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_classify_hot, "field 'rlClassifyHot' and method 'onViewClicked'");
    target.rlClassifyHot = Utils.castView(view, R.id.rl_classify_hot, "field 'rlClassifyHot'", RelativeLayout.class);
    rlClassifyHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_big_recycle, "field 'llBigRecycle' and method 'onViewClicked'");
    target.llBigRecycle = Utils.castView(view, R.id.ll_big_recycle, "field 'llBigRecycle'", LinearLayout.class);
    llBigRecycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quick_delivery, "field 'llQuickDelivery' and method 'onViewClicked'");
    target.llQuickDelivery = Utils.castView(view, R.id.ll_quick_delivery, "field 'llQuickDelivery'", LinearLayout.class);
    llQuickDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_pay, "field 'llScanPay' and method 'onViewClicked'");
    target.llScanPay = Utils.castView(view, R.id.ll_scan_pay, "field 'llScanPay'", LinearLayout.class);
    llScanPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_housing_estate_life, "field 'llHousingEstateLife' and method 'onViewClicked'");
    target.llHousingEstateLife = Utils.castView(view, R.id.ll_housing_estate_life, "field 'llHousingEstateLife'", LinearLayout.class);
    llHousingEstateLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accumulate_points, "field 'llAccumulatePoints' and method 'onViewClicked'");
    target.llAccumulatePoints = Utils.castView(view, R.id.ll_accumulate_points, "field 'llAccumulatePoints'", LinearLayout.class);
    llAccumulatePointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_owner_binding, "field 'llOwnerBinding' and method 'onViewClicked'");
    target.llOwnerBinding = Utils.castView(view, R.id.ll_owner_binding, "field 'llOwnerBinding'", LinearLayout.class);
    llOwnerBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recycle_classify, "field 'llRecycleClassify' and method 'onViewClicked'");
    target.llRecycleClassify = Utils.castView(view, R.id.ll_recycle_classify, "field 'llRecycleClassify'", LinearLayout.class);
    llRecycleClassifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_service, "field 'llAllService' and method 'onViewClicked'");
    target.llAllService = Utils.castView(view, R.id.ll_all_service, "field 'llAllService'", LinearLayout.class);
    llAllServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The last three views are bound after all the listeners, and none of them is clickable here.
    target.ivClassifyHot = Utils.findRequiredViewAsType(source, R.id.iv_classify_hot, "field 'ivClassifyHot'", ImageView.class);
    target.tvFltt = Utils.findRequiredViewAsType(source, R.id.tv_fltt, "field 'tvFltt'", TextView.class);
    // The last binding; the type check fails fast if the layout holds another class under this id.
    target.nslvClassifyNews = Utils.findRequiredViewAsType(source, R.id.nslv_classify_news, "field 'nslvClassifyNews'", NoScrollListView.class);
  }

  /**
   * Marked CallSuper, so an override must still call this for the fields and listeners to be
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that this.target can be cleared before the fragment's fields are.
    HomeFragment target = this.target;
    // A second unbind finds target null and throws here rather than failing later on the nulled
    // View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the fragment, so the fragment keeps no reference to
    // the old view tree.
    target.bannerHome = null;
    target.ivMessage = null;
    target.llLocation = null;
    target.tvCity = null;
    target.ch = null;
    target.refreshLayout = null;
    target.rlClassifyHot = null;
    target.llBigRecycle = null;
    target.llQuickDelivery = null;
    target.llScanPay = null;
    target.llHousingEstateLife = null;
    target.llAccumulatePoints = null;
    target.llOwnerBinding = null;
    target.llRecycleClassify = null;
    target.llAllService = null;
    target.ivClassifyHot = null;
    target.tvFltt = null;
    target.nslvClassifyNews = null;

    // Listeners are removed before each view is dropped, because they hold the fragment through
    // the captured target.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    rlClassifyHotView.setOnClickListener(null);
    rlClassifyHotView = null;
    llBigRecycleView.setOnClickListener(null);
    llBigRecycleView = null;
    llQuickDeliveryView.setOnClickListener(null);
    llQuickDeliveryView = null;
    llScanPayView.setOnClickListener(null);
    llScanPayView = null;
    llHousingEstateLifeView.setOnClickListener(null);
    llHousingEstateLifeView = null;
    llAccumulatePointsView.setOnClickListener(null);
    llAccumulatePointsView = null;
    llOwnerBindingView.setOnClickListener(null);
    llOwnerBindingView = null;
    llRecycleClassifyView.setOnClickListener(null);
    llRecycleClassifyView = null;
    llAllServiceView.setOnClickListener(null);
    llAllServiceView = null;
  }
}
