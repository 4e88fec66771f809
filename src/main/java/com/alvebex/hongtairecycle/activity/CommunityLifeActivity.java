/*
 * Shows the community-life menu screen. BaseActivity takes the screen's view from initView, and
 * ButterKnife.bind fills the eight LinearLayout fields and routes their clicks to onViewClicked.
 * Four rows only show a toast, and each of the other four starts its own activity.
 */
package com.alvebex.hongtairecycle.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;

public class CommunityLifeActivity extends BaseActivity {


    @BindView(R.id.ll_machine_clean)
    LinearLayout llMachineClean;
    @BindView(R.id.ll_tunnel_clean)
    LinearLayout llTunnelClean;
    @BindView(R.id.ll_home_clean)
    LinearLayout llHomeClean;
    @BindView(R.id.ll_nearby_express)
    LinearLayout llNearbyExpress;
    @BindView(R.id.ll_property_notice)
    LinearLayout llPropertyNotice;
    @BindView(R.id.ll_community_news)
    LinearLayout llCommunityNews;
    @BindView(R.id.ll_repair)
    LinearLayout llRepair;
    @BindView(R.id.ll_complain)
    LinearLayout llComplain;
    @Override
    public View initView() {
        // Inflated with the application context and no parent; the returned view becomes the
        // screen body that BaseActivity shows.
        View view = View.inflate(App.getContext(), R.layout.activity_community_life, null);

        // Looks up every @BindView id inside this inflated view, so all eight ids must exist in
        // activity_community_life or binding throws.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initData() {

    }

    @Override
    public String setTopTitle() {
        return getString(R.string.housing_estate_life);
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    @OnClick({R.id.ll_machine_clean, R.id.ll_tunnel_clean, R.id.ll_home_clean, R.id.ll_nearby_express, R.id.ll_property_notice, R.id.ll_community_news, R.id.ll_repair, R.id.ll_complain})
    public void onViewClicked(View view) {
        // Dispatches on the clicked row's id; only the ids listed in @OnClick get a listener, so
        // no other view reaches this method.
        switch (view.getId()) {
            case R.id.ll_machine_clean:
                // The first four rows each show the same toast and open no screen.
                toast("敬请期待");
                break;
            case R.id.ll_tunnel_clean:
                toast("敬请期待");
                break;
            case R.id.ll_home_clean:
                toast("敬请期待");
                break;
            case R.id.ll_nearby_express:
                toast("敬请期待");
                break;
            case R.id.ll_property_notice:
                // The application context only names the package for the target component; the
                // activity's own startActivity launches it.
                startActivity(new Intent(App.getContext(), PropertyNoticeActivity.class));
                break;
            case R.id.ll_community_news:
                startActivity(new Intent(App.getContext(), CommunityNewsActivity.class));
                break;
            case R.id.ll_repair:
                startActivity(new Intent(App.getContext(), FixActivity.class));
                break;
            case R.id.ll_complain:
                startActivity(new Intent(App.getContext(), FeedbackActivity.class));
                break;
        }
    }
}
