/*
 * Shows the user's points balance and a QR code of the user card, with buttons to go back or to
 * open the points detail screen. initData requests the profile by uid and open id. The response
 * sets the balance text and, if a card string exists, draws it into qrCodeBitmap, which onDestroy
 * recycles.
 */
package com.alvebex.hongtairecycle.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.User;
import com.alvebex.hongtairecycle.util.QRCodeUtil;

public class ScanPayActivity extends BaseActivity {
    @BindView(R.id.ll_go_back)
    LinearLayout llGoBack;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_see_details)
    LinearLayout llSeeDetails;
    /**
     * Kept in a field only so onDestroy can recycle it.
     */
    private Bitmap qrCodeBitmap;
    @BindView(R.id.tv_scan_title)
    TextView tvScanTitle;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_scan_pay, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Checking isRecycled first prevents a second recycle of the same bitmap.
            if (qrCodeBitmap != null && !qrCodeBitmap.isRecycled()) {
                qrCodeBitmap.recycle();
                qrCodeBitmap = null;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    private void getData() {
        getHttpService().personal_info(App.get().getUid(), App.get().getOpen_id()).compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<User>>() {
                    @Override
                    protected void onDoNext(BasicModel<User> userBasicModel) {
                        // Empty or missing points show 0 followed by the unit suffix; otherwise
                        // the points are shown as sent, followed by the same suffix.
                        if (TextUtils.isEmpty(userBasicModel.getData().getPoints())) {
                            tvAccountBalance.setText("0分");
                        } else {
                            try {
                                tvAccountBalance.setText(userBasicModel.getData().getPoints() + "分");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // With no card string the image view is left unchanged; otherwise a 450 by
                        // 450 pixel code replaces its image.
                        if (!TextUtils.isEmpty(userBasicModel.getData().getUser_card())) {
                            qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(userBasicModel.getData().getUser_card(), 450, 450);
                            ivQrcode.setImageBitmap(qrCodeBitmap);
                        }
                    }
                });
    }

    @OnClick({R.id.ll_go_back, R.id.ll_see_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go_back:
                finish();
                break;
            case R.id.ll_see_details:
                // Opens the points detail screen on top, leaving this screen in the back stack.
                startActivity(new Intent(this, AccountPointsActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binds the annotated fields again, this time against the activity's own window, in
        // addition to the binding on the inflated view in initView.
        ButterKnife.bind(this);
    }
}
