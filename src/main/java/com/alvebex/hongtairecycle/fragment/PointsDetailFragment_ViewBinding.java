/*
 * Fills the fragment's view fields from its layout and routes the calendar icon's clicks to
 * onViewClicked, then undoes both in unbind. A view that is missing or of the wrong type fails at
 * bind time, with the given field description in the error. unbind may run only once.
 */
package com.alvebex.hongtairecycle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.alvebex.hongtairecycle.R;

public class PointsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private PointsDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View ivCalendarView;

  @UiThread
  public PointsDetailFragment_ViewBinding(final PointsDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Fetched as a plain View first because it serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'ivCalendar' and method 'onViewClicked'");
    target.ivCalendar = Utils.castView(view, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
    ivCalendarView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNewPoints = Utils.findRequiredViewAsType(source, R.id.tv_new_points, "field 'tvNewPoints'", TextView.class);
    target.tvCutPoints = Utils.findRequiredViewAsType(source, R.id.tv_cut_points, "field 'tvCutPoints'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.tvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'tvEmptyInfo'", TextView.class);
    target.llPointNew = Utils.findRequiredViewAsType(source, R.id.ll_point_new, "field 'llPointNew'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsDetailFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.ivCalendar = null;
    target.tvNewPoints = null;
    target.tvCutPoints = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.tvEmptyInfo = null;
    target.llPointNew = null;

    // Removing the listener drops the reference its anonymous class holds to the fragment.
    ivCalendarView.setOnClickListener(null);
    ivCalendarView = null;
  }
}
