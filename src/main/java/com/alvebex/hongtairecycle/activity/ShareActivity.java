/*
 * Shows a share screen. It inflates activity_share and binds its three views. It then puts a
 * bitmap, obtained from Util for the asset name img_share.png, into ivCode. Taps on the two text
 * views go to Util's image-share or text-share helpers. It also overrides BaseActivity hooks to
 * get a standard title bar with a fixed heading.
 */
package com.alvebex.hongtairecycle.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.util.Util;

public class ShareActivity extends BaseActivity {
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView4)
    TextView textView4;

    @Override
    public View initView() {
        // The binding is made against the inflated view, so ivCode is set here and initView must
        // run before initData uses it.
        View view = View.inflate(App.getContext(), R.layout.activity_share, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // The loader gets this activity and the asset file name. setImageBitmap with a null result
        // just leaves the image empty.
        Bitmap bitmap = Util.INSTANCE.getImageFromAssetsFile(ShareActivity.this,"img_share.png");
        ivCode.setImageBitmap(bitmap);
    }

    @OnClick({R.id.textView3, R.id.textView4})
    public void onViewClicked(View view) {
        // Both text views share this handler; any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.textView3:
                Util.INSTANCE.startShareImage(ShareActivity.this);
                break;
            case R.id.textView4:
                // The text share passes a fixed string instead of the image.
                Util.INSTANCE.startShareText(ShareActivity.this,"http://downloads.example/apk/app_release_htr_v1.apk");
                break;
        }
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    @Override
    public String setTopTitle() {
        return "分享";
    }
}
