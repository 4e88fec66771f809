/*
 * Shows the user's card string as a QR code on three swipeable pages, one per waste category,
 * under a sliding tab strip. initData puts three preset strings into codeUrlList, sets up tab
 * colouring and then calls getData. getData requests the profile by uid and open id, inserts the
 * card string three times, attaches QRCodeSwitchAdapter to the pager and then binds the tabs to
 * the pager. The adapter reads codeUrlList by page position to draw each page's code. getQRCodeUrl
 * draws a string from another endpoint into codeBitmap, which onDestroy recycles.
 */
package com.alvebex.hongtairecycle.activity;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.User;
import com.alvebex.hongtairecycle.support.NetworkManager;
import com.alvebex.hongtairecycle.util.DisplayUtils;
import com.alvebex.hongtairecycle.util.JsonUtil;
import com.alvebex.hongtairecycle.util.LogUtils;
import com.alvebex.hongtairecycle.util.QRCodeUtil;
import com.alvebex.hongtairecycle.util.ToastUtils;
import com.alvebex.hongtairecycle.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuickDeliveryActivity extends BaseActivity {
    private static final String TAG = "QuickDeliveryActivity";
    @BindView(R.id.tl_quick_delivery)
    SlidingTabLayout tlQuickDelivery;
    @BindView(R.id.vp_quick_delivery)
    NoScrollViewPager vpQuickDelivery;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    /**
     * Holds the strings to encode, indexed by page position; the adapter reads only indices 0 to
     * 2.
     */
    List<String> codeUrlList = new ArrayList<>();
    /**
     * A single adapter instance, attached to the pager only after the profile response arrives.
     */
    private QRCodeSwitchAdapter qrCodeSwitchAdapter = new QRCodeSwitchAdapter();

    /**
     * Set only by getQRCodeUrl, and kept in a field so onDestroy can recycle it.
     */
    Bitmap codeBitmap;
    /**
     * These page-level views are overwritten on every instantiateItem call, so they point at the
     * most recently created page, not necessarily the visible one.
     */
    private ImageView ivQRCode;
    private ImageView iv_bg;
    private Bitmap qrCodeBitmap;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_quick_delivery, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // add(index, value) inserts and shifts later entries. After getData adds the card string
        // at 0, 1 and 2, the list is card, card, card, followed by these three, so pages 0 to 2
        // all encode the card string.
        codeUrlList.add(0, "http://www.sogou.com");
        codeUrlList.add(1, "http://www.sogou.com");
        codeUrlList.add(2, "http://www.kugou.com");
        tlQuickDelivery.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Recolours the selected title with its category colour; a position outside 0 to 2
                // is only logged.
                switch (position) {
                    case 0:
                        tlQuickDelivery.getTitleView(position).setTextColor(getResources().getColor(R.color.kehuishou));
                        break;
                    case 1:
                        tlQuickDelivery.getTitleView(position).setTextColor(getResources().getColor(R.color.chuyu));
                        break;
                    case 2:

                        tlQuickDelivery.getTitleView(position).setTextColor(getResources().getColor(R.color.qita));

                        break;
                }
                Log.v("选中", position + "");
            }

            @Override
            public void onTabReselect(int position) {
                Log.v("复选中", position + "");
            }
        });


        getData();
    }

    private void getData() {
        getHttpService().personal_info(App.get().getUid(), App.get().getOpen_id()).compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<User>>(this) {
                    @Override
                    protected void onDoNext(BasicModel<User> userBasicModel) {
                        String userCard = userBasicModel.getData().getUser_card();
                        codeUrlList.add(0, userCard);
                        codeUrlList.add(1, userCard);
                        codeUrlList.add(2, userCard);
                        // The adapter is attached only here, after the codes exist, because
                        // instantiateItem reads codeUrlList by position; the tabs are then bound
                        // to the pager with the three category titles.
                        vpQuickDelivery.setAdapter(qrCodeSwitchAdapter);
                        tlQuickDelivery.setViewPager(vpQuickDelivery, new String[]{"可回收", "厨余", "其他"});
                    }
                });
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.quick_delivery);
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    /**
     * Treats the response body as JSON text. Only when its code field equals the string 200 is the
     * data field encoded into a 480 by 480 bitmap and shown in ivQRCode. Any other code, or a
     * transport failure, shows the network error toast, and an unsuccessful HTTP status does
     * nothing.
     */
    private void getQRCodeUrl() {
        NetworkManager.getNetworkApi().getQRCodeUrl().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.e(TAG, response.body());
                    if ("200".equals(JsonUtil.getStringFieldValue(response.body(), "code"))) {
                        String data = JsonUtil.getStringFieldValue(response.body(), "data");
                        codeBitmap = QRCodeUtil.createQRCodeBitmap(data, 480, 480);
                        ivQRCode.setImageBitmap(codeBitmap);
                    } else {
                        ToastUtils.showToast(getString(R.string.network_access_failed));
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtils.showToast(getString(R.string.network_access_failed));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Recycles only the bitmap from getQRCodeUrl, since the per-page bitmaps made by the
        // adapter are not kept in fields.
        super.onDestroy();
        try {
            if (codeBitmap != null && !codeBitmap.isRecycled()) {
                codeBitmap.recycle();
                codeBitmap = null;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fixed three-page adapter whose page objects are the views themselves, so isViewFromObject
     * compares by identity.
     */
    class QRCodeSwitchAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page inflates a fresh layout and picks its background image by position.
            View view = View.inflate(App.getContext(), R.layout.qrcode_switch_layout, null);
            ivQRCode = view.findViewById(R.id.iv_qrcode);
            iv_bg = view.findViewById(R.id.iv_bg);

            switch (position) {
                case 0:
                    iv_bg.setImageResource(R.mipmap.ic_kehuishou);
                    break;
                case 1:
                    iv_bg.setImageResource(R.mipmap.ic_chuyu);
                    break;
                case 2:
                    iv_bg.setImageResource(R.mipmap.ic_qita);
                    break;
            }

            // 210 dp converted to pixels gives the side length of the square code bitmap.
            int qrCodeSize = DisplayUtils.dip2px(210);
            ivQRCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(codeUrlList.get(position), qrCodeSize, qrCodeSize));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged instead of
            // keeping the existing ones.
            return POSITION_NONE;
        }
    }
}
