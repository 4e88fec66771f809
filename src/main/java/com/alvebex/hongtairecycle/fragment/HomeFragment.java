/*
 * Home screen fragment that shows a banner carousel, a news list and one headline article, and
 * sends taps on service tiles to other screens. On first visibility it requests banners and news
 * and parses the classify data, and pull-to-refresh repeats the news and classify steps but not
 * the banners. Each onResume re-reads the stored location into the city label and reloads news.
 * Banner images and banner records are filled from the same response, so a clicked page position
 * indexes its record. A location chosen in the city wheel is written both to this fragment's
 * fields and to the App store, which onResume reads back.
 */
package com.alvebex.hongtairecycle.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzj.gallery.library.views.BannerViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.activity.AccountPointsActivity;
import com.alvebex.hongtairecycle.activity.AllServiceActivity;
import com.alvebex.hongtairecycle.activity.BannerDetailActivity;
import com.alvebex.hongtairecycle.activity.BigRecycleActivity;
import com.alvebex.hongtairecycle.activity.CommunityLifeActivity;
import com.alvebex.hongtairecycle.activity.FlttInfoActivity;
import com.alvebex.hongtairecycle.activity.NewInfoActivity;
import com.alvebex.hongtairecycle.activity.OwnerBindingActivity;
import com.alvebex.hongtairecycle.activity.QuickDeliveryActivity;
import com.alvebex.hongtairecycle.activity.RecycleClassifyActivity;
import com.alvebex.hongtairecycle.activity.ScanPayActivity;
import com.alvebex.hongtairecycle.activity.SystemMessageActivity;
import com.alvebex.hongtairecycle.base.BaseHolder;
import com.alvebex.hongtairecycle.base.BaseLazyFragment;
import com.alvebex.hongtairecycle.base.BaseListViewAdapter;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BannerBean;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.ClassifyNewsBean;
import com.alvebex.hongtairecycle.bean.News;
import com.alvebex.hongtairecycle.bean.NewsBean;
import com.alvebex.hongtairecycle.bean.User;
import com.alvebex.hongtairecycle.eventbus.Event;
import com.alvebex.hongtairecycle.util.GlideUtils;
import com.alvebex.hongtairecycle.util.JsonUtil;
import com.alvebex.hongtairecycle.view.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomeFragment extends BaseLazyFragment {
    private static final String TAG = "HomeFragment";
    @BindView(R.id.banner_home)
    BannerViewPager bannerHome;
    /**
     * Image URLs for the carousel, kept in the same order as bannerBeans so that a page position
     * indexes both lists.
     */
    private List<String> adThumbs = new ArrayList<String>();
    private List<BannerBean> bannerBeans = new ArrayList<BannerBean>();
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ch)
    ClassicsHeader ch;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_classify_hot)
    RelativeLayout rlClassifyHot;
    @BindView(R.id.ll_big_recycle)
    LinearLayout llBigRecycle;
    @BindView(R.id.ll_quick_delivery)
    LinearLayout llQuickDelivery;
    @BindView(R.id.ll_scan_pay)
    LinearLayout llScanPay;
    @BindView(R.id.ll_housing_estate_life)
    LinearLayout llHousingEstateLife;
    @BindView(R.id.ll_accumulate_points)
    LinearLayout llAccumulatePoints;
    @BindView(R.id.ll_owner_binding)
    LinearLayout llOwnerBinding;
    @BindView(R.id.ll_recycle_classify)
    LinearLayout llRecycleClassify;
    @BindView(R.id.ll_all_service)
    LinearLayout llAllService;
    /**
     * Initialized with a context in onCreateView and configured anew in wheel() each time the
     * picker opens.
     */
    private CityPickerView mCityPickerView = new CityPickerView();
    /**
     * Province, city and area start empty and are overwritten from the App store in onResume or by
     * a wheel selection; they preselect the wheel's starting position.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    Unbinder unbinder;
    @BindView(R.id.iv_classify_hot)
    ImageView ivClassifyHot;
    @BindView(R.id.tv_fltt)
    TextView tvFltt;
    @BindView(R.id.nslv_classify_news)
    NoScrollListView nslvClassifyNews;
    private ClassifyNewsBean classifyNewsBean;
    ArticleListViewAdapter adapter;
    /**
     * Headline article id as a string, set by the fltt request in getNews; while it is null, taps
     * on the headline tile do nothing.
     */
    String fltt;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViewsAndEvents(View view) {

    }

    @Override
    protected void receiveEvent(Event event) {
        // Each case only logs. Cases 3355443 and 4473924 cast the payload, so events with those
        // codes must carry a User or a News respectively.
        switch (event.getCode()) {
            case 1118481: {
                Log.d(TAG, "接收到A类型的Event");
                break;
            }
            case 2236962: {
                Log.d(TAG, "接收到B类型的Event");
                break;
            }
            case 3355443: {
                Log.d(TAG, "接收到B类型的Event，携带User");
                User user = (User) event.getData();
                break;
            }
            case 4473924: {
                Log.d(TAG, "接收到D类型的Event，携带News");
                News news = (News) event.getData();
                break;
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onFirstUserVisible() {
        // The banner is requested only here, so pull-to-refresh leaves the carousel as it is.
        getAdinfo();
        getNews();
        getClassifyNews();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // getClassifyNews calls finishRefresh synchronously, so the refresh header closes
                // before the getNews network replies arrive.
                getClassifyNews();
                getNews();
            }

        });
        // Load-more is turned off, and its listener below does nothing.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.autoLoadmore(1000);
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }
        });
    }

    @Override
    protected void onUserVisible() {

    }

    private void bindBanner() {
        // With no image URLs the carousel is not initialized at all, for example when the banner
        // response held an empty list.
        if (adThumbs.size() == 0) {
            return;
        }
        // Configures page margins, a 5-step auto-scroll timer and rounded corners, then attaches
        // the click handler.
        bannerHome.initBanner(adThumbs, true).addPageMargin(5, 50).addStartTimer(5).addRoundCorners(5).finishConfig().addBannerListener(new BannerViewPager.OnClickBannerListener() {
            @Override
            public void onBannerClick(int position) {
                // Type "1" opens the banner's URL in a web detail screen and type "2" opens the
                // linked news item by id. Any other type, or an empty URL or id, ignores the tap.
                if (bannerBeans.get(position).getType().equals("1")) {
                    if (bannerBeans.get(position).getUrl() != null && !bannerBeans.get(position).getUrl().equals("")) {
                        startActivity(new Intent(getContext(), BannerDetailActivity.class).putExtra("url", bannerBeans.get(position).getUrl()));
                    }
                } else if (bannerBeans.get(position).getType().equals("2")) {
                    if (bannerBeans.get(position).getNew_id() != null && !bannerBeans.get(position).getNew_id().equals("")) {
                        startActivity(new Intent(getContext(), NewInfoActivity.class).putExtra("id", bannerBeans.get(position).getNew_id()));
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads back the location that wheel() stored, so a selection survives leaving and
        // returning to this screen, and shows the area level only.
        province = App.get().getLocation().get(App.get().PROVINCE);
        city = App.get().getLocation().get(App.get().CITY);
        area = App.get().getLocation().get(App.get().AREA);
        tvCity.setText(area);
        // News is reloaded on every resume as well as on first visibility and refresh, so a reply
        // may arrive more than once per visit.
        getNews();
    }

    private void getAdinfo() {
        // Both lists are cleared before the request so a repeated call cannot append a second copy
        // of the banner set.
        adThumbs.clear();
        bannerBeans.clear();
        getHttpService().banner()
                .compose(this.<BasicModel<List<BannerBean>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<BannerBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<BannerBean>> listBasicModel) {
                        for (int i = 0; i < listBasicModel.getData().size(); i++) {
                            // Server image paths are turned into full URLs before they go into the
                            // carousel list.
                            adThumbs.add(GlideUtils.resolveUrl(listBasicModel.getData().get(i).getImg()));
                            Log.e("imgurl", GlideUtils.resolveUrl(listBasicModel.getData().get(i).getImg()));
                        }
                        // The record list is replaced by the same response list the URLs were
                        // built from, keeping positions aligned. For example, the third image
                        // (position 2) maps to the third record.
                        bannerBeans = listBasicModel.getData();
                        bindBanner();
                    }
                });
    }

    public void getNews() {
        // Two independent requests: the first replaces the list adapter with a new one holding the
        // latest news, and the second fills the headline tile.
        getHttpService().news()
                .compose(this.<BasicModel<List<NewsBean>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<NewsBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<NewsBean>> listBasicModel) {
                        // The adapter field is reassigned here, and the item click listener reads
                        // it at click time, so clicks always resolve against the newest list.
                        nslvClassifyNews.setAdapter(adapter = new ArticleListViewAdapter(listBasicModel.getData()));
                    }
                });
        getHttpService().fltt()
                .compose(this.<BasicModel<NewsBean>>apply())
                .subscribe(new BaseSubscriber<BasicModel<NewsBean>>() {
                    @Override
                    protected void onDoNext(BasicModel<NewsBean> model) {
                        tvFltt.setText(model.getData().getTitle());
                        // The numeric id is turned into a string for the intent extra; an id of 7
                        // becomes "7".
                        fltt = model.getData().getId() + "";
                    }
                });

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; views are bound afterwards, so the @BindView fields
        // are null until this line runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        mCityPickerView.init(getContext());
        // Makes the pull-to-refresh header background transparent.
        ch.setPrimaryColor(getResources().getColor(R.color.transparent));
        return view;
    }

    @Override
    protected void destroyViewAndThing() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView; the fields must not be used after this.
        unbinder.unbind();
    }

    /**
     * 绑定数据
     */
    private void getClassifyNews() {
        // Parses a fixed JSON literal instead of making a request, so each refresh yields the same
        // object. The list itself is filled by getNews, not from this data.
        classifyNewsBean = JsonUtil.parseJsonToBean("{\"code\":200,\"data\":[{\"id\":26,\"unique_sn\":\"HT201901020011\",\"g_use_code\":\"GSY20181219001\",\"g_pro_code\":\"GSY20181219002\",\"g_station_id\":22,\"copy_day\":\"07\",\"name\":\"鼓楼电站\",\"type\":3,\"img\":\"\"},{\"id\":28,\"unique_sn\":\"HT20190103001\",\"g_use_code\":\"GSY20181219004\",\"g_pro_code\":\"GSY20181219005\",\"g_station_id\":23,\"copy_day\":\"05\",\"name\":\"电站1\",\"type\":1,\"img\":\"\"},{\"id\":28,\"unique_sn\":\"HT20190103001\",\"g_use_code\":\"GSY20181219004\",\"g_pro_code\":\"GSY20181219005\",\"g_station_id\":23,\"copy_day\":\"05\",\"name\":\"电站1\",\"type\":1,\"img\":\"\"},{\"id\":28,\"unique_sn\":\"HT20190103001\",\"g_use_code\":\"GSY20181219004\",\"g_pro_code\":\"GSY20181219005\",\"g_station_id\":23,\"copy_day\":\"05\",\"name\":\"电站1\",\"type\":1,\"img\":\"\"},{\"id\":28,\"unique_sn\":\"HT20190103001\",\"g_use_code\":\"GSY20181219004\",\"g_pro_code\":\"GSY20181219005\",\"g_station_id\":23,\"copy_day\":\"05\",\"name\":\"电站1\",\"type\":1,\"img\":\"\"}]}", ClassifyNewsBean.class);
        initArticleList();
        // Ends any pull-to-refresh in progress as successful; this is the only place in the
        // fragment that ends a refresh.
        refreshLayout.finishRefresh(true);
    }

    /**
     * 初始化文章列表
     */
    private void initArticleList() {
        nslvClassifyNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's current news list, and the item id is passed
                // to the detail screen as a string.
                startActivity(new Intent(getContext(), NewInfoActivity.class).putExtra("id", adapter.getItem(position).getId() + ""));
            }
        });

    }

    /**
     * 文章列表数据适配器
     */
    private class ArticleListViewAdapter extends BaseListViewAdapter<NewsBean> {
        public ArticleListViewAdapter(List<NewsBean> list) {
            super(list);
        }

        @Override
        public BaseHolder getNormalBaseHolder() {
            // Each holder inflates one list row and caches its four views, then fills them from a
            // NewsBean in refreshHolderView.
            return new BaseHolder<NewsBean>() {

                private RoundedImageView ivNewsPic;
                private TextView tvNewsTitle, tvNewsInfo, tvNewsDate;

                @Override
                public View initHolderView() {
                    View view = View.inflate(fragmentActivity, R.layout.item_classify_news, null);
                    ivNewsPic = (RoundedImageView) view.findViewById(R.id.iv_news_pic);
                    tvNewsTitle = (TextView) view.findViewById(R.id.tv_news_title);
                    tvNewsInfo = (TextView) view.findViewById(R.id.tv_news_info);
                    tvNewsDate = (TextView) view.findViewById(R.id.tv_news_date);
                    return view;
                }

                @Override
                public void refreshHolderView(NewsBean data) {
                    // Titles may contain HTML markup, so they are rendered through Html.fromHtml
                    // rather than shown as raw text.
                    tvNewsTitle.setText(Html.fromHtml(data.getTitle()));
                    tvNewsDate.setText(data.getCreate_time());
                    tvNewsInfo.setText(data.getRemark());
                    // Image paths are relative and get the server address, like the banner images.
                    Glide.with(getContext()).load(GlideUtils.resolveUrl(data.getImg())).into(ivNewsPic);
                }
            };
        }
    }

    @OnClick({R.id.iv_message, R.id.ll_location, R.id.ll_big_recycle, R.id.ll_quick_delivery, R.id.ll_scan_pay, R.id.ll_housing_estate_life, R.id.ll_accumulate_points, R.id.ll_owner_binding, R.id.ll_recycle_classify, R.id.ll_all_service, R.id.rl_classify_hot})
    public void onViewClicked(View view) {
        // Most tiles open their screen directly. Big recycle first asks the server through
        // getData, location opens the city wheel, and the headline tile needs fltt to be loaded.
        switch (view.getId()) {
            case R.id.iv_message:
                readyGo(SystemMessageActivity.class);
                break;
            case R.id.ll_location:
                wheel();
                break;
            case R.id.ll_big_recycle:
                getData();
                break;
            case R.id.ll_quick_delivery:
                readyGo(QuickDeliveryActivity.class);
                break;
            case R.id.ll_scan_pay:
                readyGo(ScanPayActivity.class);
                break;
            case R.id.ll_housing_estate_life:
                readyGo(CommunityLifeActivity.class);
                break;
            case R.id.ll_accumulate_points:
                readyGo(AccountPointsActivity.class);
                break;
            case R.id.ll_owner_binding:
                readyGo(OwnerBindingActivity.class);
                break;
            case R.id.ll_recycle_classify:
                readyGo(RecycleClassifyActivity.class);
                break;
            case R.id.ll_all_service:
                readyGo(AllServiceActivity.class);
                break;
            case R.id.rl_classify_hot:
                // Before the fltt request has answered, fltt is still null and the tap is ignored.
                if (fltt!=null)
                startActivity(new Intent(getContext(), FlttInfoActivity.class).putExtra("id", fltt));
                break;
        }
    }

    public void getData() {
        // Sends the user's uid and open_id to the power endpoint; the big-recycle screen opens
        // only on a reply whose code is the string "200".
        getHttpService().power(App.get().getUid(), App.get().getOpen_id())
                .compose(this.<BasicModel>apply())
                .subscribe(new BaseSubscriber<BasicModel>() {
                    @Override
                    protected void onDoNext(BasicModel model) {
                        // Any other code leaves the user on this screen, and this handler shows no
                        // message.
                        if (model.getCode().equals("200")) {
                            readyGo(BigRecycleActivity.class);
                        }
                    }
                });

    }

    private void wheel() {
        // Builds a province/city/district wheel that starts at the currently stored location and
        // uses blue cancel and confirm text.
        CityConfig cityConfig = new CityConfig.Builder().cancelTextColor("#0C75DE").confirTextColor("#0C75DE").title("请选择城市").province(province).city(city).district(area).setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS).build();
        mCityPickerView.setConfig(cityConfig);
        // The listener is replaced each time the wheel opens, so exactly one selection handler is
        // active.
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // The label shows only the district, which matches what onResume shows from the
                // store.
                tvCity.setText(district.getName());
                HomeFragment.this.province = province.getName();
                HomeFragment.this.city = city.getName();
                HomeFragment.this.area = district.getName();
                // Persisting to the App store lets onResume restore this choice. Without it, the
                // next resume would put back the previous location.
                App.get().setLocation(province.getName(), city.getName(), district.getName());
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        mCityPickerView.showCityPicker();
    }

    /**
     * Banner image loader that loads any path object with Glide.
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Uses the application context rather than the passed one, so the load is tied to the
            // application's lifetime instead of a screen's.
            Glide.with(App.getContext()).load(path).into(imageView);
        }
    }
}
