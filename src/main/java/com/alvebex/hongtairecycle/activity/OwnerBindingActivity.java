/*
 * Offers two ways to bind a family account. Tapping the search row opens
 * OwnerBindingManageActivity. Tapping the scan row starts FindScanActivity for a result.
 * onActivityResult then checks the scanned text's length and passes a 16-character code to
 * bindFamily, which sends the binding request and shows a toast when the reply code is "200".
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
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;

public class OwnerBindingActivity extends BaseActivity {
    @BindView(R.id.ll_search_account)
    LinearLayout llSearchAccount;
    @BindView(R.id.ll_scan_associate)
    LinearLayout llScanAssociate;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_owner_binding, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The screen loads nothing up front; all work starts from a click.
     */
    @Override
    public void initData() {

    }

    @Override
    public String setTopTitle() {
        return getString(R.string.home_binding);
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    @OnClick({R.id.ll_search_account, R.id.ll_scan_associate})
    public void onViewClicked(View view) {
        // One handler serves both rows, so the clicked view's id picks the action.
        switch (view.getId()) {
            case R.id.ll_search_account:
                startActivity(new Intent(App.getContext(),OwnerBindingManageActivity.class));
                break;
            case R.id.ll_scan_associate:
                // Request code 2 is the value onActivityResult matches to recognise this scan.
                startActivityForResult(new Intent(OwnerBindingActivity.this, FindScanActivity.class), 2);
                break;
        }
    }


    /**
     * Expects the code already cut to 16 characters by onActivityResult.
     */
    public void bindFamily(String code) {
        // Sends the current uid and open_id with the scanned code.
        getHttpService().bind_family(App.get().getUid(), App.get().getOpen_id(), code).compose(apply()).subscribe(new BaseSubscriber<BasicModel>() {
            @Override
            protected void onDoNext(BasicModel model) {
                // Only a reply code of exactly "200" shows "绑定成功" (binding succeeded); any other
                // code gets no message from this method.
                if (model.getCode().equals("200")) {
                    toast("绑定成功");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code 2 and result code 1 must match; any other result, such as a
        // cancelled scan, is ignored.
        if (requestCode == 2 && resultCode == 1) {
            String s = data.getStringExtra("scan_result");
            // Keeps the first 16 characters: a 20-character scan sends characters 0 to 15, a
            // 16-character scan is sent unchanged, and a 10-character scan shows "扫描失败，请重新扫描二维码"
            // (scan failed, please rescan the QR code).
            if (s.length() > 16) {
                bindFamily(s.substring(0, 16));
            } else if (s.length() == 16) {
                bindFamily(s);
            } else {
                toast("扫描失败，请重新扫描二维码");
            }
        }
    }
}
