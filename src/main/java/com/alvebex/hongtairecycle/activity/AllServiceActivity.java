/*
 * Shows a service menu with two entries under the base activity's standard title: one entry only
 * shows a toast, the other opens GoodsListActivity. Views are bound in initView, clicks arrive
 * through onViewClicked, and initData does nothing.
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
import com.alvebex.hongtairecycle.util.ToastUtils;

public class AllServiceActivity extends BaseActivity {

    @BindView(R.id.ll_nearby_service)
    LinearLayout llNearbyService;
    @BindView(R.id.ll_nearby_sc)
    LinearLayout llNearbySc;

    @Override
    public View initView() {
        View inflate = View.inflate(App.getContext(), R.layout.activity_all_service, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.all_service);
    }


    /**
     * Both ids route here, and the layout must contain both, since binding requires each one.
     */
    @OnClick({R.id.ll_nearby_service, R.id.ll_nearby_sc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_nearby_service:
                // This entry starts nothing and only shows a toast message.
                ToastUtils.showToast("功能尚未开放");
                break;
            case R.id.ll_nearby_sc:
                Intent i = new Intent(AllServiceActivity.this, GoodsListActivity.class);
                startActivity(i);
                break;
        }
    }
}
