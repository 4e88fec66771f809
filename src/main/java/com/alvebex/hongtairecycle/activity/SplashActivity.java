/*
 * Shows a splash image that fades in while a delayed task picks the next screen. After 1500 ms,
 * the task compares the stored uid with the empty string. If they match it opens LoginActivity,
 * otherwise MainActivity. It then finishes the splash.
 */
package com.alvebex.hongtairecycle.activity;

import android.content.Intent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.iv_splash)
    ImageView ivSplash;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_splash, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // The delayed jump is scheduled before the animation starts; the two run independently.
        jumpToActivity();
        // Fades the image from 10% to full opacity; setFillAfter keeps the final opacity once the
        // animation ends.
        AlphaAnimation aa = new AlphaAnimation(0.1f, 1.0f);
        aa.setFillAfter(true);
        ivSplash.startAnimation(aa);
    }

    @Override
    public void setStatusBar() {
        // Replaces the base status bar setup with StatusBarUtil's transparent mode for this
        // screen.
        StatusBarUtil.setTransparent(this);
    }

    public void jumpToActivity() {
        // The Runnable is posted to the main-thread handler, so it runs on the UI thread, where
        // startActivity and finish are allowed.
        App.get().getMainThreadHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return; // left (back) during the delay
                Intent intent = App.get().getUid().equals("") ?
                        new Intent(App.getContext(), LoginActivity.class) :
                        new Intent(App.getContext(), MainActivity.class);
                startActivity(intent);
                // Finishing removes the splash, so pressing back from the next screen does not
                // return to it.
                finish();
            }
        }, 1500);
    }

}
