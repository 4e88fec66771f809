// Stand-in for the gallery banner (com.lzj.gallery.library.views), written from the app's calls.
package com.lzj.gallery.library.views;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * An endless ViewPager of pictures loaded by Glide from urls. Configure with initBanner and the
 * add* calls, then finishConfig() fills the pager and starts the timer. A tap reports the
 * picture's index in the url list.
 */
public class BannerViewPager extends FrameLayout {

    /** Pages per picture in each direction: the pager starts in the middle and wraps by modulo. */
    private static final int LOOPS = 1000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> urls = new ArrayList<>();
    private int timerSeconds;
    private int cornerRadiusPx;
    private OnClickBannerListener bannerListener;
    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            handler.postDelayed(this, timerSeconds * 1000L);
        }
    };

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** gallery3D only changes the page animation in the library; pages slide flat here. */
    public BannerViewPager initBanner(List<String> urlList, boolean gallery3D) {
        urls.clear();
        urls.addAll(urlList);
        return this;
    }

    /** Gap between pages and how much of the neighbours shows at each side, both in dp. */
    public BannerViewPager addPageMargin(int pageGapDp, int sideMarginDp) {
        viewPager.setPageMargin(dp(pageGapDp));
        viewPager.setPadding(dp(sideMarginDp), 0, dp(sideMarginDp), 0);
        return this;
    }

    /** Moves on to the next picture every so many seconds. */
    public BannerViewPager addStartTimer(int seconds) {
        timerSeconds = seconds;
        return this;
    }

    public BannerViewPager addRoundCorners(int radiusDp) {
        cornerRadiusPx = dp(radiusDp);
        return this;
    }

    public BannerViewPager finishConfig() {
        viewPager.setAdapter(new BannerAdapter());
        if (!urls.isEmpty()) {
            viewPager.setCurrentItem(urls.size() * LOOPS, false);
        }
        startTimer();
        return this;
    }

    private void startTimer() {
        handler.removeCallbacks(roll);
        if (timerSeconds > 0 && urls.size() > 1) {
            handler.postDelayed(roll, timerSeconds * 1000L);
        }
    }

    public BannerViewPager addBannerListener(OnClickBannerListener listener) {
        bannerListener = listener;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager.getAdapter() != null) {
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(roll);
        super.onDetachedFromWindow();
    }

    private int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size() * LOOPS * 2;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int index = position % urls.size();
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (cornerRadiusPx > 0) {
                page.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadiusPx);
                    }
                });
                page.setClipToOutline(true);
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) {
                        bannerListener.onBannerClick(index);
                    }
                }
            });
            Glide.with(getContext()).load(urls.get(index)).into(page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
