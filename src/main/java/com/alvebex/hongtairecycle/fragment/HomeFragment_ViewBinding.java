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
  private HomeFragment target;

  private View view2131230945;

  private View view2131230984;

  private View view2131231089;

  private View view2131230970;

  private View view2131230995;

  private View view2131231001;

  private View view2131230983;

  private View view2131230968;

  private View view2131230992;

  private View view2131230996;

  private View view2131230969;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", BannerViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view2131230945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ch = Utils.findRequiredViewAsType(source, R.id.ch, "field 'ch'", ClassicsHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_classify_hot, "field 'rlClassifyHot' and method 'onViewClicked'");
    target.rlClassifyHot = Utils.castView(view, R.id.rl_classify_hot, "field 'rlClassifyHot'", RelativeLayout.class);
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_big_recycle, "field 'llBigRecycle' and method 'onViewClicked'");
    target.llBigRecycle = Utils.castView(view, R.id.ll_big_recycle, "field 'llBigRecycle'", LinearLayout.class);
    view2131230970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quick_delivery, "field 'llQuickDelivery' and method 'onViewClicked'");
    target.llQuickDelivery = Utils.castView(view, R.id.ll_quick_delivery, "field 'llQuickDelivery'", LinearLayout.class);
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan_pay, "field 'llScanPay' and method 'onViewClicked'");
    target.llScanPay = Utils.castView(view, R.id.ll_scan_pay, "field 'llScanPay'", LinearLayout.class);
    view2131231001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_housing_estate_life, "field 'llHousingEstateLife' and method 'onViewClicked'");
    target.llHousingEstateLife = Utils.castView(view, R.id.ll_housing_estate_life, "field 'llHousingEstateLife'", LinearLayout.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accumulate_points, "field 'llAccumulatePoints' and method 'onViewClicked'");
    target.llAccumulatePoints = Utils.castView(view, R.id.ll_accumulate_points, "field 'llAccumulatePoints'", LinearLayout.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_owner_binding, "field 'llOwnerBinding' and method 'onViewClicked'");
    target.llOwnerBinding = Utils.castView(view, R.id.ll_owner_binding, "field 'llOwnerBinding'", LinearLayout.class);
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recycle_classify, "field 'llRecycleClassify' and method 'onViewClicked'");
    target.llRecycleClassify = Utils.castView(view, R.id.ll_recycle_classify, "field 'llRecycleClassify'", LinearLayout.class);
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_service, "field 'llAllService' and method 'onViewClicked'");
    target.llAllService = Utils.castView(view, R.id.ll_all_service, "field 'llAllService'", LinearLayout.class);
    view2131230969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivClassifyHot = Utils.findRequiredViewAsType(source, R.id.iv_classify_hot, "field 'ivClassifyHot'", ImageView.class);
    target.tvFltt = Utils.findRequiredViewAsType(source, R.id.tv_fltt, "field 'tvFltt'", TextView.class);
    target.nslvClassifyNews = Utils.findRequiredViewAsType(source, R.id.nslv_classify_news, "field 'nslvClassifyNews'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    view2131230945.setOnClickListener(null);
    view2131230945 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131231001.setOnClickListener(null);
    view2131231001 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
  }
}
