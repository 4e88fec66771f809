/*
 * Lets the user search households by text within a chosen community and bind to one. The area
 * picker in wheel() sets province, city and area, which village() sends to fetch communities for a
 * ChooseAddDialog. A ChooseVillageEvent then stores the chosen community's id in unit_id. search()
 * posts unit_id, the page number, the user's uid and open_id and the search text, then fills or
 * extends the paged list. A BindEvent calls bind() with the unit id it carries. The fields page,
 * unit_id and the three area names are shared across these calls. So the community list always
 * follows the last area picked or, before any pick, the location read in initData().
 */
package com.alvebex.hongtairecycle.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.adapter.OwnerBindingManageAdapter;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.FamilySearchBean;
import com.alvebex.hongtairecycle.bean.VillageBean;
import com.alvebex.hongtairecycle.dialog.ChooseAddDialog;
import com.alvebex.hongtairecycle.eventbus.BindEvent;
import com.alvebex.hongtairecycle.eventbus.ChooseVillageEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OwnerBindingManageActivity extends BaseActivity {

    @BindView(R.id.ll_region)
    LinearLayout llRegion;
    @BindView(R.id.ll_community)
    LinearLayout llCommunity;
    @BindView(R.id.et_binding_search)
    EditText etBindingSearch;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.tv_empty_info)
    TextView tvEmptyInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_village)
    TextView tvVillage;
    private OwnerBindingManageAdapter<FamilySearchBean> ownerBindingManageAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Page number sent with the next request. search(true) resets it to 1, each load-more raises
     * it by one before searching, and a failed or skipped load-more lowers it again.
     */
    int page = 1;
    /**
     * Id of the community picked through ChooseVillageEvent. It stays empty until one is picked,
     * and search() sends it as it is either way.
     */
    String unit_id="";
    private CityPickerView mCityPickerView = new CityPickerView();
    /**
     * Area names that village() sends and that preselect the picker wheel. They are seeded from
     * the app location in initData() and replaced by each picker selection.
     */
    private String province="",city="",area="";

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_owner_binding_manage, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void initData() {
        // Initialised once per screen, before wheel() configures and shows it.
        mCityPickerView.init(this);
        // The location map from App supplies both the label and the three area names; the label
        // shows only the area name.
        tvLocation.setText(App.get().getLocation().get("area"));
        province = App.get().getLocation().get("province");
        city = App.get().getLocation().get("city");
        area = App.get().getLocation().get("area");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ownerBindingManageAdapter = new OwnerBindingManageAdapter<>(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(ownerBindingManageAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);

        //分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.recycler_view_divide_line_height_1)
                .setPadding(R.dimen.recycler_view_divide_line_height_1)
                .setColorResource(R.color.dividingLineColor)
                .build();

        recyclerView.addItemDecoration(divider);
        //设置头部加载样式
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置底部加载样式
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setLoadMoreEnabled(true);
        // The pull gesture is off, so a fresh first-page search comes from the search button or
        // the refresh() call below. Scrolling to the end still triggers load-more.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                search(true);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request so search() asks for the next page. search() or its
                // error handlers lower it again when nothing is fetched.
                page++;
                search(false);
            }
        });

        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewHint(getString(R.string.loading), getString(R.string.no_more), getString(R.string.poor_network));
        // Any refresh this starts reaches search(true), which sends nothing while the search field
        // is still empty.
        recyclerView.refresh();

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

            }
        });



    }

    @Override
    public String setTopTitle() {
        return getString(R.string.home_binding);
    }

    /**
     * isRefresh true asks for page 1 and replaces the list; false fetches the current page and
     * appends it. Example: with pages 1 and 2 shown, a load-more sets page to 3. On success its
     * rows are appended. On a network or result error, page drops back to 2, so the next load-more
     * requests 3 again.
     */
    private void search(final boolean isRefresh) {
        // With empty search text nothing is sent and the list stays as it is; a load-more gives its
        // page back and ends its footer.
        if(TextUtils.isEmpty(etBindingSearch.getText().toString())) {
            if (!isRefresh) {
                page--;
                recyclerView.refreshComplete(10);
            }
            return;
        }
        if (isRefresh)
            page = 1;
        getHttpService().family_bind(unit_id,"" + page, App.get().getUid(), App.get().getOpen_id(), etBindingSearch.getText().toString())
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<List<FamilySearchBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<FamilySearchBean>> listBasicModel) {
                        if (isRefresh) {
                            // Cleared first so a new search text never shows rows left from the
                            // previous query.
                            ownerBindingManageAdapter.clear();
                            ownerBindingManageAdapter.setDataList(listBasicModel.getData());
                        } else {
                            ownerBindingManageAdapter.addAll(listBasicModel.getData());
                        }
                    }

                    @Override
                    protected void onResultError(String code, String msg) {
                        super.onResultError(code, msg);
                        // A failed first page empties the list instead of leaving results of an
                        // earlier search on screen.
                        if (isRefresh)
                            ownerBindingManageAdapter.clear();
                        else
                            page--; // so the next load-more asks for this page again
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more gives its page back, so the next one asks for it again.
                        if (!isRefresh) page--;
                        super.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Ends the loading header or footer, also after a network error:
                        // BaseSubscriber.onError ends here.
                        recyclerView.refreshComplete(10);
                    }
                });
    }
    private ChooseAddDialog chooseAddDialog;
    /**
     * Fetches communities for the current province, city and area and shows them in a new
     * ChooseAddDialog on each call. The ChooseVillageEvent handler below is what stores a
     * selection.
     */
    public void village() {
        getHttpService().village(province, city, area)
                .compose(apply()).subscribe(new BaseSubscriber<BasicModel<List<VillageBean>>>(this) {
            @Override
            protected void onDoNext(BasicModel<List<VillageBean>> listBasicModel) {
                chooseAddDialog = new ChooseAddDialog(OwnerBindingManageActivity.this,listBasicModel.getData());
                chooseAddDialog.show();
            }
        });

    }

    /**
     * EventBus picks between the two bindEvent overloads by parameter type, so the shared name
     * does not mix them up. This one binds the user to the unit id carried by the event's bean.
     */
    @Subscribe
    public void bindEvent(BindEvent bindEvent){
        bind(""+bindEvent.bean.getUnit_id());
    }

    /**
     * Shows the chosen community's company name and keeps its id as unit_id for later searches.
     * The list itself is not reloaded until the next search.
     */
    @Subscribe
    public void bindEvent(ChooseVillageEvent event){
        tvVillage.setText(event.villageBean.getCompany());
        unit_id = ""+event.villageBean.getId();
    }




        /**
         * Sends the unit id with the user's uid and open_id. On success only a toast appears and
         * the list is left unchanged.
         */
        public void bind(String id) {
        getHttpService().bind_action(id,App.get().getUid(), App.get().getOpen_id())
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel>() {
                    @Override
                    protected void onDoNext(BasicModel basicModel) {
                       toast("绑定成功");

                    }

                });
    }

    /**
     * Region opens the area picker, community loads the community list for the current area, and
     * search starts a fresh page-1 search.
     */
    @OnClick({R.id.ll_region, R.id.ll_community, R.id.btn_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_region:
                wheel();
                break;
            case R.id.ll_community:
                village();
                break;
            case R.id.btn_search:
                search(true);
                break;
        }
    }


    /**
     * Configures the three-level province/city/district wheel, preselecting the names currently
     * held, and stores a selection back into the fields. Choosing a new area updates the label and
     * the names used by village(), but leaves unit_id and the list as they were.
     */
    private void wheel() {
        CityConfig cityConfig = new CityConfig.Builder()
                .cancelTextColor("#0C75DE")
                .confirTextColor("#0C75DE")
                .title("请选择城市")
                .province(province)
                .city(city)
                .district(area)
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .build();
        mCityPickerView.setConfig(cityConfig);
        //设置监听
        mCityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                tvLocation.setText(district.getName());
                OwnerBindingManageActivity.this.province = province.getName();
                OwnerBindingManageActivity.this.city = city.getName();
                OwnerBindingManageActivity.this.area = district.getName();
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        mCityPickerView.showCityPicker();
    }

    /**
     * Binds the activity's views against its window once super.onCreate has run. This is in
     * addition to the binding done on the inflated view in initView().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
