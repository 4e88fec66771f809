/*
 * Shows the current user's delivery details: recycled items fetched from the deliver request,
 * optionally filtered by a date picked from the calendar icon. Each fetch sends the app-wide uid
 * and open id with the current date filter, then fills two lists with the same items: a plain list
 * given a fresh adapter per response, and a pull-to-refresh list whose adapter is reused. Fetches
 * run on first display, on each later return to view, on a pull-to-refresh and after each date
 * pick. View fields are bound in onCreateView and released in onDestroyView.
 */
package com.alvebex.hongtairecycle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.adapter.PointsTotalAdapter;
import com.alvebex.hongtairecycle.base.BaseLazyFragment;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.DeliverBean;
import com.yuyh.easyadapter.recyclerview.BaseRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 描述:投递详情
 */

public class DeliveryDetailsFragment extends BaseLazyFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; null before the
     * view exists.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_count1)
    TextView tvCount1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_count2)
    TextView tvCount2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.tv_count3)
    TextView tvCount3;
    @BindView(R.id.tv_type4)
    TextView tvType4;
    @BindView(R.id.tv_count4)
    TextView tvCount4;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;

    /**
     * Date filter passed as the third argument of every deliver request; it stays empty until the
     * picker sets it and keeps its last value afterwards.
     */
    String time="";
    /**
     * Created once in onFirstUserVisible and reused; getData replaces its list on each response.
     */
    private PointsTotalAdapter<DeliverBean> pointsTotalAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Built in initViewsAndEvents; the calendar click only shows it.
     */
    private TimePickerView timePickerView;

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Runs once on first display, so adapters and refresh settings are configured a single time
     * before the first fetch.
     */
    @Override
    protected void onFirstUserVisible() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
        pointsTotalAdapter = new PointsTotalAdapter<>(fragmentActivity);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(pointsTotalAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        // the divider is built but never attached to the list
        new DividerDecoration.Builder(fragmentActivity)
                .setHeight(R.dimen.recycler_view_divide_line_height_1)
                .setPadding(R.dimen.recycler_view_divide_line_height_1)
                .setColorResource(R.color.dividingLineColor)
                .build();
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        // Only pull-to-refresh is used; the deliver request takes no page argument, so there is
        // nothing more to load.
        recyclerView.setLoadMoreEnabled(false);

        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Besides reloading this list, a pull broadcasts an intent so any receiver
                // registered for this action can refresh person info too.
                getContext().sendBroadcast(new Intent().setAction("person_info_refresh_action"));
                getData();
            }
        });
        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewHint(getString(R.string.loading), getString(R.string.no_more), getString(R.string.poor_network));
        recyclerView.refresh();
        getData();
    }

    @Override
    protected void onUserVisible() {
        // Refetches on every later return to view, using whatever date filter was last picked.
        getData();
    }

    @Override
    protected void destroyViewAndThing() {

    }

    /**
     * The picker's type flags enable only the year, month and day columns, so hour, minute and
     * second are never chosen.
     */
    @Override
    protected void initViewsAndEvents(View rootView) {
        /**
         * 时间选择器
         */
        timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the date as four-digit year, month and day joined by hyphens; the same
                // text is shown and sent as the filter.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tvDate.setText(format.format(date));
                time=format.format(date);
                // Refetches at once with the new date.
                getData();
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    public void getData() {
        getHttpService().deliver(App.get().getUid(), App.get().getOpen_id(),time).compose(apply()).subscribe(new BaseSubscriber<BasicModel<List<DeliverBean>>>() {
            @Override
            protected void onDoNext(BasicModel<List<DeliverBean>> deliverBeanBasicModel) {
                // A new adapter is built per response, so rv shows exactly the latest data instead
                // of appending to it.
                final BaseRVAdapter adapter = new BaseRVAdapter<DeliverBean>(getContext(), deliverBeanBasicModel.getData(), R.layout.list_item_fenlei) {
                    // An empty count string is shown as 0, so a count of "" becomes "0g" and "150"
                    // becomes "150g"; each name gets a trailing full-width colon.
                    @Override
                    protected void onBindData(EasyRVHolder holder, int position, DeliverBean item) {
                        ((TextView) holder.getView(R.id.tv_count1)).setText((item.getCount().equals("")?0:item.getCount())+"g");
                        ((TextView) holder.getView(R.id.tv_type1)).setText(item.getName()+"：");
                    }
                };
                rv.setAdapter(adapter);
                // The same list also feeds the reused adapter of the pull-to-refresh list.
                pointsTotalAdapter.setDataList(deliverBeanBasicModel.getData());

            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Ends the pull-to-refresh indicator once the request stream completes.
                recyclerView.refreshComplete(0);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_delivery_details;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view the base class returns; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so they must not be used after this; unbinding twice
        // throws.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_calendar)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_calendar:
                timePickerView.show();
                break;
        }
    }
}
