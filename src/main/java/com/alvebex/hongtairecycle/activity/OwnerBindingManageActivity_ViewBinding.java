/*
 * Connects OwnerBindingManageActivity's fields to views looked up by id under a given root. It
 * also routes clicks on the region, community and search views to the activity's onViewClicked.
 * The constructor does all lookups and listener setup. unbind() reverses this once, clearing the
 * activity's view fields and removing the three click listeners; a second call throws.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.alvebex.hongtairecycle.R;

public class OwnerBindingManageActivity_ViewBinding implements Unbinder {
  private OwnerBindingManageActivity target;

  /**
   * Clickable views are kept so unbind() can remove their listeners.
   */
  private View llRegionView;

  private View llCommunityView;

  private View btnSearchView;

  @UiThread
  public OwnerBindingManageActivity_ViewBinding(OwnerBindingManageActivity target) {
    // Without an explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwnerBindingManageActivity_ViewBinding(final OwnerBindingManageActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a missing view shows up at
    // bind time rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.ll_region, "field 'llRegion' and method 'onViewClicked'");
    target.llRegion = Utils.castView(view, R.id.ll_region, "field 'llRegion'", LinearLayout.class);
    llRegionView = view;
    // ButterKnife's debouncing listener ignores a click arriving before the previous one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_community, "field 'llCommunity' and method 'onViewClicked'");
    target.llCommunity = Utils.castView(view, R.id.ll_community, "field 'llCommunity'", LinearLayout.class);
    llCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etBindingSearch = Utils.findRequiredViewAsType(source, R.id.et_binding_search, "field 'etBindingSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.tvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'tvEmptyInfo'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvVillage = Utils.findRequiredViewAsType(source, R.id.tv_village, "field 'tvVillage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerBindingManageActivity target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so the guard holds on
    // any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRegion = null;
    target.llCommunity = null;
    target.etBindingSearch = null;
    target.btnSearch = null;
    target.recyclerView = null;
    target.tvEmptyInfo = null;
    target.emptyView = null;
    target.tvLocation = null;
    target.tvVillage = null;

    llRegionView.setOnClickListener(null);
    llRegionView = null;
    llCommunityView.setOnClickListener(null);
    llCommunityView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
