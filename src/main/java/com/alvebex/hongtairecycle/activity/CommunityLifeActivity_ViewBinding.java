/*
 * Connects the eight row layouts of the community-life screen to CommunityLifeActivity and later
 * detaches them. For each row the constructor finds the view by id, casts it to LinearLayout,
 * stores it in the activity field and keeps a private reference. It then attaches a debounced
 * listener that forwards the click to the activity's onViewClicked. unbind clears the activity
 * fields, removes every listener and can only be called once.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtairecycle.R;

public class CommunityLifeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this object fills; set to null by unbind to mark the bindings
     * cleared.
     */
    private CommunityLifeActivity target;

    /**
     * These eight references exist only so unbind can reach each view to remove its listener after
     * the activity fields are nulled.
     */
    private View llMachineCleanView;
    private View llTunnelCleanView;
    private View llHomeCleanView;
    private View llNearbyExpressView;
    private View llPropertyNoticeView;
    private View llCommunityNewsView;
    private View llRepairView;
    private View llComplainView;

    @UiThread
    public CommunityLifeActivity_ViewBinding(CommunityLifeActivity target) {
        // Uses the window's decor view as the lookup root, which needs the content view to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityLifeActivity_ViewBinding(final CommunityLifeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if source has no view with this id; the text names both the field and the click
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.ll_machine_clean, "field 'llMachineClean' and method 'onViewClicked'");
        // Fails if the found view is not a LinearLayout, so a layout change of this row's type
        // breaks binding here.
        target.llMachineClean = Utils.castView(view, R.id.ll_machine_clean, "field 'llMachineClean'", LinearLayout.class);
        llMachineCleanView = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
        // a fast double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The same find, cast, store and listen steps repeat for each remaining row; every
        // listener calls the same onViewClicked with the clicked view.
        view = Utils.findRequiredView(source, R.id.ll_tunnel_clean, "field 'llTunnelClean' and method 'onViewClicked'");
        target.llTunnelClean = Utils.castView(view, R.id.ll_tunnel_clean, "field 'llTunnelClean'", LinearLayout.class);
        llTunnelCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_clean, "field 'llHomeClean' and method 'onViewClicked'");
        target.llHomeClean = Utils.castView(view, R.id.ll_home_clean, "field 'llHomeClean'", LinearLayout.class);
        llHomeCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_nearby_express, "field 'llNearbyExpress' and method 'onViewClicked'");
        target.llNearbyExpress = Utils.castView(view, R.id.ll_nearby_express, "field 'llNearbyExpress'", LinearLayout.class);
        llNearbyExpressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The property-notice, community-news, repair and complain rows are the ones whose clicks
        // open other activities in onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_property_notice, "field 'llPropertyNotice' and method 'onViewClicked'");
        target.llPropertyNotice = Utils.castView(view, R.id.ll_property_notice, "field 'llPropertyNotice'", LinearLayout.class);
        llPropertyNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_community_news, "field 'llCommunityNews' and method 'onViewClicked'");
        target.llCommunityNews = Utils.castView(view, R.id.ll_community_news, "field 'llCommunityNews'", LinearLayout.class);
        llCommunityNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_repair, "field 'llRepair' and method 'onViewClicked'");
        target.llRepair = Utils.castView(view, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
        llRepairView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Last of the eight rows; any new row needs the same four steps here and a matching pair
        // of lines in unbind.
        view = Utils.findRequiredView(source, R.id.ll_complain, "field 'llComplain' and method 'onViewClicked'");
        target.llComplain = Utils.castView(view, R.id.ll_complain, "field 'llComplain'", LinearLayout.class);
        llComplainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityLifeActivity target = this.target;
        // A second unbind fails here instead of dereferencing the view fields that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's fields first so the activity no longer holds the views.
        target.llMachineClean = null;
        target.llTunnelClean = null;
        target.llHomeClean = null;
        target.llNearbyExpress = null;
        target.llPropertyNotice = null;
        target.llCommunityNews = null;
        target.llRepair = null;
        target.llComplain = null;

        // Removing each listener cuts the link from the view back to the activity through the
        // anonymous listener; the view field is nulled right after.
        llMachineCleanView.setOnClickListener(null);
        llMachineCleanView = null;
        llTunnelCleanView.setOnClickListener(null);
        llTunnelCleanView = null;
        llHomeCleanView.setOnClickListener(null);
        llHomeCleanView = null;
        llNearbyExpressView.setOnClickListener(null);
        llNearbyExpressView = null;
        llPropertyNoticeView.setOnClickListener(null);
        llPropertyNoticeView = null;
        llCommunityNewsView.setOnClickListener(null);
        llCommunityNewsView = null;
        llRepairView.setOnClickListener(null);
        llRepairView = null;
        llComplainView.setOnClickListener(null);
        llComplainView = null;
    }
}
