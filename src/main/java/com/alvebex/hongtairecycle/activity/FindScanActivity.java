package com.alvebex.hongtairecycle.activity;

import android.content.Intent;
import android.view.View;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

/**
 * Scanner started for a result by MainActivity (iv_tab_scan) and OwnerBindingActivity
 * (ll_scan_associate), both with request code 2. The first decoded text goes back as the
 * "scan_result" extra with result code 1.
 */
public class FindScanActivity extends BaseActivity {

    DecoratedBarcodeView dbvScan;

    /**
     * Receives the camera's decoded code. Where no camera exists, the text is handed in here.
     */
    BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            setResult(1, new Intent().putExtra("scan_result", result.getText()));
            finish();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_find_scan, null);
        dbvScan = (DecoratedBarcodeView) view.findViewById(R.id.dbv_scan);
        return view;
    }

    @Override
    public void initData() {
        dbvScan.setStatusText("将二维码放入框内，即可自动扫描");
        // One result is enough; decoding starts once the camera preview runs (onResume).
        dbvScan.decodeSingle(callback);
    }

    @Override
    public void onResume() {
        super.onResume();
        dbvScan.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        dbvScan.pause();
    }

    @Override
    public String setTopTitle() {
        return "扫一扫";
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }
}
