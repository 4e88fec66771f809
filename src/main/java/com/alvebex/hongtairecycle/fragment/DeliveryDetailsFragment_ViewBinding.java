/*
 * Connects DeliveryDetailsFragment's layout to its fields: the constructor looks up each required
 * view in the source view, assigns it to the matching field, and gives the calendar icon a click
 * listener that calls onViewClicked. unbind reverses this, nulling every field and detaching that
 * listener, and may run only once per binding.
 */
package com.alvebex.hongtairecycle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.alvebex.hongtairecycle.R;

public class DeliveryDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private DeliveryDetailsFragment target;

    /**
     * Kept only so unbind can remove the click listener from the icon.
     */
    private View ivCalendarView;

    @UiThread
    public DeliveryDetailsFragment_ViewBinding(final DeliveryDetailsFragment target, View source) {
        this.target = target;

        View view;
        // When the id is absent from the layout this lookup throws, naming the field and method,
        // so a missing view surfaces at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.iv_calendar, "field 'ivCalendar' and method 'onViewClicked'");
        target.ivCalendar = Utils.castView(view, R.id.iv_calendar, "field 'ivCalendar'", ImageView.class);
        ivCalendarView = view;
        // The debouncing listener drops a click that follows another too quickly, so a fast double
        // tap does not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
        target.tvCount1 = Utils.findRequiredViewAsType(source, R.id.tv_count1, "field 'tvCount1'", TextView.class);
        target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
        target.tvCount2 = Utils.findRequiredViewAsType(source, R.id.tv_count2, "field 'tvCount2'", TextView.class);
        target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
        target.tvCount3 = Utils.findRequiredViewAsType(source, R.id.tv_count3, "field 'tvCount3'", TextView.class);
        target.tvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tvType4'", TextView.class);
        target.tvCount4 = Utils.findRequiredViewAsType(source, R.id.tv_count4, "field 'tvCount4'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeliveryDetailsFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCalendar = null;
        target.tvDate = null;
        target.tvType1 = null;
        target.tvCount1 = null;
        target.tvType2 = null;
        target.tvCount2 = null;
        target.tvType3 = null;
        target.tvCount3 = null;
        target.tvType4 = null;
        target.tvCount4 = null;
        target.rv = null;
        target.recyclerView = null;

        // Removing the listener drops its captured reference to the fragment.
        ivCalendarView.setOnClickListener(null);
        ivCalendarView = null;


    }
}
