/*
 * Shows the signed-in user's profile, point total and a cash balance derived from the points,
 * above three paged tabs of detail lists. initData builds the tab fragments and registers a
 * broadcast receiver. getData fetches the profile by uid and open id and fills the header. It runs
 * on every onResume and whenever a REFRESH_ACTION broadcast arrives. The receiver stays registered
 * from initData until onDestroy, and the back and withdraw views both route through onViewClicked.
 */
package com.alvebex.hongtairecycle.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.User;
import com.alvebex.hongtairecycle.fragment.DeliveryDetailsFragment;
import com.alvebex.hongtairecycle.fragment.PointsDetailFragment;
import com.alvebex.hongtairecycle.util.GlideUtils;
import com.alvebex.hongtairecycle.view.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AccountPointsActivity extends BaseActivity {


    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;

    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;

    @BindView(R.id.tl_accumulate_points)
    SlidingTabLayout tlAccumulatePoints;
    @BindView(R.id.vp_accumulate_points)
    NoScrollViewPager vpAccumulatePoints;

    /**
     * Both fields hold the same fragment class, told apart only by the type passed to
     * setDetailType in initData: 0 here, 1 for exchangeFragment.
     */
    PointsDetailFragment pointsFragment;
    PointsDetailFragment exchangeFragment;

    @BindView(R.id.circle_iv_avatar)
    CircleImageView ivAvatar;

    @BindView(R.id.tv_nick_name)
    TextView tvUserName;

    @BindView(R.id.tv_user_location)
    TextView tvUserLocation;

    @BindView(R.id.tv_total_points)
    TextView tvTotalPoints;

    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;

    /**
     * Tab pages in display order; the fragment at index i is labelled by the i-th title passed to
     * setViewPager.
     */
    private ArrayList<Fragment> mFragments;

    /**
     * Re-fetches the header when a REFRESH_ACTION broadcast arrives while registered; any other
     * action is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (REFRESH_ACTION.equals(intent.getAction())) {
                getData();
            }
        }
    };

    public static final String REFRESH_ACTION = "person_info_refresh_action";


    @Override
    public View initView() {
        View inflate = View.inflate(App.getContext(), R.layout.activity_account_points, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();

        pointsFragment = new PointsDetailFragment();
        pointsFragment.setDetailType(0);
        mFragments.add(pointsFragment);

        exchangeFragment = new PointsDetailFragment();
        exchangeFragment.setDetailType(1);
        mFragments.add(exchangeFragment);

        mFragments.add(new DeliveryDetailsFragment());


        // The three titles must stay in the same order as mFragments, since each title labels the
        // fragment at its index.
        tlAccumulatePoints.setViewPager(vpAccumulatePoints, new String[]{"积分明细", "兑换明细", "投递详情"}, AccountPointsActivity.this, mFragments);

        IntentFilter filter = new IntentFilter();
        filter.addAction(REFRESH_ACTION);
        // Registered here and unregistered in onDestroy, so the receiver stays live for the whole
        // activity lifetime, not only while it is visible.
        registerReceiver(receiver, filter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume also refreshes the header after returning from WithdrawActivity
        // or any other screen.
        getData();
    }

    private void getData() {
        getHttpService().personal_info(App.get().getUid(),App.get().getOpen_id())
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<User>>() {
                    @Override
                    protected void onDoNext(BasicModel<User> userBasicModel) {
                        // An empty avatar leaves whatever image the view already shows.
                        if (!TextUtils.isEmpty(userBasicModel.getData().getAvatar())) {
                            GlideUtils.loadImageNormal(userBasicModel.getData().getAvatar(), ivAvatar);
                        }
                        tvUserName.setText(userBasicModel.getData().getUsername());
                        // A missing unit name or address becomes an empty string, so neither
                        // prints as "null"; the two are joined with no separator.
                        String unit_name = TextUtils.isEmpty(userBasicModel.getData().getUnit_name()) ?
                                "" : userBasicModel.getData().getUnit_name();
                        String address = TextUtils.isEmpty(userBasicModel.getData().getAddress()) ?
                                "" : userBasicModel.getData().getAddress();
                        tvUserLocation.setText(unit_name + address);

                        // Null or empty points show zero for both the total and the balance.
                        if (userBasicModel.getData().getPoints() == null || "".equals(userBasicModel.getData().getPoints())) {
                            tvTotalPoints.setText("0分");
                            tvAccountBalance.setText("0元");
                        } else {
                            try{
                                // The parse only checks the value and feeds the balance, while the
                                // total shows the raw string. The balance is points divided by
                                // 100, so "250" shows 250分 and 2.5元. If parsing throws, both views
                                // keep their previous text.
                                double points = Double.valueOf(userBasicModel.getData().getPoints());
                                tvTotalPoints.setText(userBasicModel.getData().getPoints() + "分");
                                tvAccountBalance.setText(points / 100 + "元");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(receiver);
    }

    @OnClick({R.id.tv_withdraw, R.id.ll_go_back})
    public void onViewClicked(View view) {
        // Back closes this screen; withdraw opens WithdrawActivity on top of it, and coming back
        // triggers onResume and a fresh getData.
        switch (view.getId()) {
            case R.id.ll_go_back:
                finish();
                break;
            case R.id.tv_withdraw:
                Intent intent = new Intent(App.getContext(), WithdrawActivity.class);
                startActivity(intent);
                break;
        }
    }
}
