/*
 * Hosts two order lists as swipeable tabs. initData builds two OrderManageFragment instances, one
 * with order type 0 under the "unfinished" tab and one with order type 1 under "finished", and
 * hands them to the sliding tab layout with the pager.
 */
package com.alvebex.hongtairecycle.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.fragment.OrderManageFragment;

import java.util.ArrayList;

public class OrderManageActivity extends BaseActivity {
    @BindView(R.id.tl_order_manage)
    SlidingTabLayout tlOrderManage;
    @BindView(R.id.vp_order_manage)
    ViewPager vpOrderManage;

    private ArrayList<Fragment> mFragments;
    private OrderManageFragment unfinishedOrderFragment;
    private OrderManageFragment finishedOrderFragment;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_order_manage, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        // The order type is set right after construction and before the fragment is handed to the
        // pager, so it is in place before the fragment is shown.
        unfinishedOrderFragment = new OrderManageFragment();
        unfinishedOrderFragment.setOrderType(0);
        finishedOrderFragment = new OrderManageFragment();
        finishedOrderFragment.setOrderType(1);
        mFragments.add(unfinishedOrderFragment);
        mFragments.add(finishedOrderFragment);
        // Titles and fragments are paired by index, so "未完成" (unfinished) labels type 0 and "已完成"
        // (finished) labels type 1; both arrays need the same length.
        tlOrderManage.setViewPager(vpOrderManage, new String[]{"未完成", "已完成"}, this, mFragments);

    }

    @Override
    public String setTopTitle() {
        return getString(R.string.order_manage);
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

}
