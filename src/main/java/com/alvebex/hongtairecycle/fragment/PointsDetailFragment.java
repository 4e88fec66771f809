/*
 * Shows a paged list of point records, either point changes or exchanges depending on detailType,
 * with totals above it and a date filter. The pull-to-refresh and load-more listeners on the
 * LRecyclerView and the date picker's callback all lead into getDetailData. That method picks one
 * of two HTTP endpoints, sends the current time filter and page, and then either replaces or
 * appends the adapter's rows. The fields page and time are state shared by those calls: a refresh
 * resets page to 1, a load-more raises it, and a picked date sets time for every later request.
 * setDetailType must be called before the first load, since every request and response reads
 * detailType.
 */
package com.alvebex.hongtairecycle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.adapter.PointsDetailAdapter;
import com.alvebex.hongtairecycle.base.BaseLazyFragment;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.PointsBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 积分详情
 */
public class PointsDetailFragment extends BaseLazyFragment {

    private static final String TAG = "PointsDetailFragment";
    /**
     * Set in onCreateView and released in onDestroyView; holds the bindings for the view fields
     * below.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.tv_new_points)
    TextView tvNewPoints;
    @BindView(R.id.tv_cut_points)
    TextView tvCutPoints;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tv_empty_info)
    TextView tvEmptyInfo;
    @BindView(R.id.ll_point_new)
    LinearLayout llPointNew;

    /**
     * Wrapped by lRecyclerViewAdapter, which is what the LRecyclerView actually receives; rows go
     * in through clear, setDataList and addAll.
     */
    private PointsDetailAdapter<PointsBean.PointBean> pointsDetailAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * 0 selects the points-change endpoint with both totals shown; any other value selects the
     * exchange endpoint and hides the new-points row. Stays 0 if setDetailType is never called.
     */
    private int detailType;
    /**
     * 1-based page number sent as a string; a refresh resets it to 1 and each load-more raises it
     * by one before the request.
     */
    int page = 1;
    /**
     * Date filter sent with every request; stays empty until a day is picked, then holds a
     * yyyy-MM-dd string.
     */
    String time = "";
    /**
     * Built in initViewsAndEvents and shown by a tap on the calendar icon.
     */
    private TimePickerView timePickerView;

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    /**
     * Creates the adapter that getDetailData writes into, so no load may run before this method
     * has.
     */
    @Override
    protected void onFirstUserVisible() {
        /*RecyclerView刷新*/
        recyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
        pointsDetailAdapter = new PointsDetailAdapter<PointsBean.PointBean>(fragmentActivity);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(pointsDetailAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(fragmentActivity)
                .setHeight(R.dimen.recycler_view_divide_line_height_1)
                .setPadding(R.dimen.recycler_view_divide_line_height_1)
                .setColorResource(R.color.dividingLineColor).build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        // Load-more starts enabled; an empty load-more page turns it off, and the next refresh
        // turns it back on.
        recyclerView.setLoadMoreEnabled(true);
        //下拉刷新
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新用户积分数据
                getContext().sendBroadcast(new Intent().setAction("person_info_refresh_action"));
                getDetailData(true);
            }
        });
        //上拉加载
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the call, so with page at 1 the first load-more
                // requests "2".
                page = page + 1;
                getDetailData(false);
            }
        });
        //设置header
        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        //设置footer
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        // Footer texts for loading, end of list and network failure, in that order.
        recyclerView.setFooterViewHint(getString(R.string.loading), getString(R.string.no_more), getString(R.string.poor_network));
        // Starts the pull-to-refresh, which runs the refresh listener above, so the first page
        // loads through the same path as a manual pull.
        recyclerView.refresh();
        //设置点击
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_points_detail;
    }

    @Override
    protected void destroyViewAndThing() {
    }

    /**
     * Builds the date picker once; it is only shown when the calendar icon is tapped.
     */
    @Override
    protected void initViewsAndEvents(View rootView) {
        /*日历相关*/
        //时间选择器
        timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Zero-padded year-month-day; for example, month 3 and day 7 become "03" and "07".
                // The same string is displayed and sent as the filter.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                tvDate.setText(dateFormat.format(date));
                //根据选择的日期更新页面
                time = dateFormat.format(date);
                // Reloads from page 1 with the new date, replacing the rows shown.
                getDetailData(true);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.iv_calendar})
    public void onViewClicked(View view) {
        // Only the calendar icon is bound to this handler, so the check just guards against other
        // ids.
        if (view.getId() == R.id.iv_calendar) {
            timePickerView.show();
        }
    }


    /**
     * 详情
     *
     * @param isRefresh 是否刷新
     */
    public void getDetailData(final boolean isRefresh) {
        // A refresh re-enables load-more and restarts from page 1 before the request goes out; a
        // load-more keeps the page its listener already advanced.
        if (isRefresh) {
            recyclerView.setLoadMoreEnabled(true);
            page = 1;
        }
        //积分变化详情
        if (detailType == 0) {
            llPointNew.setVisibility(View.VISIBLE);
            // Uid and open id come from the App singleton; page is sent as a decimal string, so 3
            // becomes "3".
            getHttpService().points(App.get().getUid(), App.get().getOpen_id(), time, page + "")
                    .compose(this.<BasicModel<PointsBean>>apply())
                    .subscribe(new BaseSubscriber<BasicModel<PointsBean>>() {
                        @Override
                        protected void onDoNext(BasicModel<PointsBean> model) {
                            // The adapter is told the type on every response, so rows render for
                            // the endpoint that produced them.
                            pointsDetailAdapter.setDetailType(detailType);
                            if (isRefresh) {
                                // Clearing before setDataList makes a refresh replace the old rows
                                // rather than stack on them.
                                pointsDetailAdapter.clear();
                                pointsDetailAdapter.setDataList(model.getData().getData());
                                tvNewPoints.setText(model.getData().getPoint_add() + "");
                                tvCutPoints.setText(model.getData().getPoint_dec() + "");
                                // An empty first page only shows a toast; load-more stays enabled.
                                if (model.getData().getData().size() == 0) {
                                    toast("没有数据");
                                }
                            } else {
                                // An empty load-more page marks the end: load-more is switched off
                                // until the next refresh calls setLoadMoreEnabled(true) again.
                                if (model.getData().getData().size() == 0) {
                                    toast("没有更多数据");
                                    recyclerView.setLoadMoreEnabled(false);
                                }
                                // Appends after the rows already shown; for an empty page this
                                // adds nothing.
                                pointsDetailAdapter.addAll(model.getData().getData());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed load-more gives its page back, so the next one asks for it again.
                            if (!isRefresh) page--;
                            super.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            // Refreshes and load-mores both end here, and the refreshComplete call
                            // below closes the loading state that the pull or load-more started.
                            super.onComplete();
                            //结束下拉刷新
                            recyclerView.refreshComplete(10);
                        }
                    });
        } else {
            // The exchange view has no new-points figure, so its row is hidden and only the
            // deducted total is set below.
            llPointNew.setVisibility(View.GONE);
            //积分兑换
            getHttpService().exchange_info(App.get().getUid(), App.get().getOpen_id(), time, page + "")
                    .compose(this.<BasicModel<PointsBean>>apply())
                    .subscribe(new BaseSubscriber<BasicModel<PointsBean>>() {
                        @Override
                        protected void onDoNext(BasicModel<PointsBean> model) {
                            pointsDetailAdapter.setDetailType(detailType);
                            if (isRefresh) {
                                pointsDetailAdapter.clear();
                                pointsDetailAdapter.setDataList(model.getData().getData());
                                tvCutPoints.setText(model.getData().getPoint_dec() + "");
                                if (model.getData().getData().size() == 0) {
                                    toast("没有数据");
                                }
                            } else {
                                // Same end-of-list rule as the points branch: an empty page
                                // disables load-more until the next refresh.
                                if (model.getData().getData().size() == 0) {
                                    toast("没有更多数据");
                                    recyclerView.setLoadMoreEnabled(false);
                                }
                                pointsDetailAdapter.addAll(model.getData().getData());
                            }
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
                            //结束下拉刷新
                            recyclerView.refreshComplete(10);
                        }
                    });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view; binding must follow so the @BindView fields are filled
        // before they are used.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the view fields, so they must not be touched once the view
        // is destroyed.
        unbinder.unbind();
    }
}
