/*
 * Main screen with two fragment pages, home and my, in a NoScrollViewPager that is switched by the
 * bottom radio buttons, plus a scan button. initListener runs after super.onCreate and already
 * uses vpMainContent, so the views must be bound by then. On its first layout the screen selects
 * the home page and checks its tab. It registers on the event bus so that a LoginOutEvent closes
 * it. Exiting takes two back presses within 1500 ms, and a scan that returns a code of 16 or more
 * characters binds a family.
 */
package com.alvebex.hongtairecycle.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.eventbus.EventBusUtil;
import com.alvebex.hongtairecycle.eventbus.LoginOutEvent;
import com.alvebex.hongtairecycle.factory.MainFragmentFactory;
import com.alvebex.hongtairecycle.util.DisplayUtils;
import com.alvebex.hongtairecycle.util.ResourceUtils;
import com.alvebex.hongtairecycle.util.ToastUtils;
import com.alvebex.hongtairecycle.view.FlowRadioGroup;
import com.alvebex.hongtairecycle.view.NoScrollViewPager;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_main_content)
    NoScrollViewPager vpMainContent;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_my)
    RadioButton rbMy;
    @BindView(R.id.rg_bottom_menu)
    FlowRadioGroup rgBottomMenu;
    @BindView(R.id.rl_home_footer)
    RelativeLayout rlHomeFooter;
    @BindView(R.id.iv_tab_scan)
    ImageView ivTabScan;

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long oldTime;

    private View view;

    /**
     * Pages come from MainFragmentFactory by position, and the count is fixed at 2. The empty
     * destroyItem means pages are never torn down when they leave the offscreen range.
     */
    private PagerAdapter mainFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return MainFragmentFactory.getOrCreateMainFragment(position);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initListener(); //注册事件
    }

    @Override
    public View initView() {
        view = View.inflate(App.getContext(), R.layout.activity_main, null);
        setContentView(view);
        StatusBarUtil.setTranslucentForImageViewInFragment(this, ResourceUtils.getResourceColor(R.color.transparent), null); //透明状态栏
        StatusUtil.setSystemStatus(this, true, true);
        ButterKnife.bind(this, view);

        Drawable homeTabIcon = getResources().getDrawable(R.drawable.rb_bottom_home_selector);
        Drawable myTabIcon = getResources().getDrawable(R.drawable.rb_bottom_my_selector);

        int drawableSize = DisplayUtils.dip2px(20);
        // setCompoundDrawables uses the bounds exactly as set, so both tab icons get bounds first
        // and are drawn as a 20dp square above their text.
        homeTabIcon.setBounds(0, 0, drawableSize, drawableSize);
        myTabIcon.setBounds(0, 0, drawableSize, drawableSize);

        rbHome.setCompoundDrawables(null, homeTabIcon, null, null);
        rbMy.setCompoundDrawables(null, myTabIcon, null, null);
        return view;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy; loginOut only receives events while it is
        // registered.
        EventBusUtil.register(this);

        vpMainContent.setAdapter(mainFragmentPagerAdapter);
        vpMainContent.setOffscreenPageLimit(2);   // 设置viewpager中fragment的缓存数量
        // Each radio id maps to a page index constant from MainFragmentFactory; any other id is
        // ignored.
        rgBottomMenu.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        // Passing false switches pages without the scroll animation.
                        vpMainContent.setCurrentItem(MainFragmentFactory.FRAGMENT_HOME, false); //设置当前主页项
                        break;
                    case R.id.rb_my:
                        vpMainContent.setCurrentItem(MainFragmentFactory.FRAGMENT_MY, false);
                        break;
                }
            }
        });
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {


        }

        @Override
        public void onPageSelected(int position) {
        }
    };

    /**
     * Called from onCreate; besides the page listener it adds a one-shot layout listener that
     * checks the home tab.
     */
    public void initListener() {
        vpMainContent.addOnPageChangeListener(onPageChangeListener);

        //这个监听实际作用只有一个，就是 在 onCreate 时触发设置第一个页面的 checked 效果
        vpMainContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once on the first layout to select the home page and check its tab, then
                // removes itself.
                onPageChangeListener.onPageSelected(MainFragmentFactory.FRAGMENT_HOME);
                rbHome.setChecked(true);
                vpMainContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @OnClick({R.id.iv_tab_scan})
    public void onViewClicked() {
        // Request code 2 is the one onActivityResult checks for the scan result.
        startActivityForResult(new Intent(this, FindScanActivity.class), 2);
    }

    /**
     * Any LoginOutEvent posted on the bus finishes this activity.
     */
    @Subscribe
    public void loginOut(LoginOutEvent loginOutEvent) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at t=0 shows the exit toast and stores the time. A second press
        // at 1200 ms finishes every activity App tracks and then calls super. A second press at
        // 2000 ms instead shows the toast again and restarts the window.
        if (System.currentTimeMillis() - oldTime > 1500) {
            oldTime = System.currentTimeMillis();
            ToastUtils.showToast(getString(R.string.exit_program));
        } else {
            ArrayList<Activity> allActivities = ((App) App.getContext()).getAllActivities();
            for (int i = 0; i < allActivities.size(); i++) {
                // Null entries in App's list are skipped.
                if (allActivities.get(i) != null) {
                    allActivities.get(i).finish();
                }
            }

            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from request 2 with result code 1 is handled; every other result is
        // ignored.
        if (requestCode == 2 && resultCode == 1) {
            String scan_result = data.getStringExtra("scan_result");
            // Example: a 20-character result sends its characters 0 to 15, a 16-character one is
            // sent as is, and anything shorter shows the rescan toast.
            if (scan_result.length() > 16) {
                bindFamily(scan_result.substring(0, 16));
            } else if (scan_result.length() == 16) {
                bindFamily(scan_result);
            } else {
                toast("扫描失败，请重新扫描二维码");
            }
        }
    }

    /**
     * Sends the code with the current uid and open_id. The success toast appears only when the
     * response code is the string "200", and other codes show nothing here.
     */
    public void bindFamily(String code) {
        getHttpService().bind_family(App.get().getUid(), App.get().getOpen_id(), code).compose(apply()).subscribe(new BaseSubscriber<BasicModel>() {
            @Override
            protected void onDoNext(BasicModel model) {
                if (model.getCode().equals("200")) {
                    toast("绑定成功");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData.
        EventBusUtil.unregister(this);
    }
}
