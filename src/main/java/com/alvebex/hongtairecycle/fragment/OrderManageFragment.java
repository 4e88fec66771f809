/*
 * Shows a paged order list in an LRecyclerView, using one of two order endpoints chosen by
 * orderType. The caller must set orderType before the page first becomes visible. On first
 * visibility the list is built and its listeners are wired, then refresh() starts the first load.
 * Pull-to-refresh reloads page 1 and replaces the items, while load-more asks for the next page
 * and appends it. The page counter is shared state that refresh resets and load-more moves
 * forward, or moves back when the load fails.
 */
package com.alvebex.hongtairecycle.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.adapter.OrderManageAdapter;
import com.alvebex.hongtairecycle.base.BaseLazyFragment;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.OrderBean;

import java.util.List;

public class OrderManageFragment extends BaseLazyFragment {
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.tv_empty_info)
    TextView tvEmptyInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Zero selects order_info, and any other value selects order_info_f. The adapter gets this
     * value on each response.
     */
    private int orderType;
    private OrderManageAdapter<OrderBean> orderManageAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    /**
     * The page number that the next request sends. It starts at 1.
     */
    int page = 1;

    /**
     * Has no effect on requests that are already in flight, because each branch reads orderType
     * when getOrderInfo runs.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order_manage;
    }

    @Override
    protected void initViewsAndEvents(View rootView) {

    }

    @Override
    protected void onFirstUserVisible() {
        // All list setup waits for first visibility. Views and the adapter do not exist before
        // then, so getOrderInfo must not run earlier.
        recyclerView.setLayoutManager(new LinearLayoutManager(fragmentActivity));
        orderManageAdapter = new OrderManageAdapter<OrderBean>(fragmentActivity);
        // LRecyclerViewAdapter wraps the order adapter so the list can add its refresh header and
        // load-more footer.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(orderManageAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(fragmentActivity)
                .setHeight(R.dimen.recycler_view_divide_line_height_1)
                .setPadding(R.dimen.recycler_view_divide_line_height_1)
                .setColorResource(R.color.dividingLineColor)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderInfo(true);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page moves forward before the request. From page 1, a load-more asks for
                // page 2, and a failure brings it back to 1.
                page++;
                getOrderInfo(false);
            }
        });
        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewHint(getString(R.string.loading), getString(R.string.no_more), getString(R.string.poor_network));
        // The refresh listener is already set, so this starts the first load as a refresh of page
        // 1.
        recyclerView.refresh();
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

    /**
     * Resetting page when isRefresh is true makes a refresh always fetch page 1, however far
     * load-more had gone. Both branches handle the response in the same way and differ only in the
     * endpoint.
     */
    public void getOrderInfo(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        if (orderType == 0) {
            getHttpService().order_info(App.get().getUid(), App.get().getOpen_id(), "" + page).compose(this.<BasicModel<List<OrderBean>>>apply())
                    .subscribe(new BaseSubscriber<BasicModel<List<OrderBean>>>() {
                        @Override
                        protected void onDoNext(BasicModel<List<OrderBean>> listBasicModel) {
                            orderManageAdapter.setOrderType(orderType);
                            if (isRefresh) {
                                // On refresh the old items are cleared before the new page is set,
                                // so stale orders do not stay in the list.
                                orderManageAdapter.clear();
                                orderManageAdapter.setDataList(listBasicModel.getData());
                            } else {
                                // Load-more appends this page's items after the ones already
                                // shown.
                                orderManageAdapter.addAll(listBasicModel.getData());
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
                            // Ends the header or footer loading state after a request completes,
                            // whether it was a refresh or a load-more.
                            recyclerView.refreshComplete(10);
                        }
                    });
        } else {
            getHttpService().order_info_f(App.get().getUid(), App.get().getOpen_id(), "" + page).compose(this.<BasicModel<List<OrderBean>>>apply())
                    .subscribe(new BaseSubscriber<BasicModel<List<OrderBean>>>() {
                        @Override
                        protected void onDoNext(BasicModel<List<OrderBean>> listBasicModel) {
                            orderManageAdapter.setOrderType(orderType);
                            if (isRefresh) {
                                orderManageAdapter.clear();
                                orderManageAdapter.setDataList(listBasicModel.getData());
                            } else {
                                orderManageAdapter.addAll(listBasicModel.getData());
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
                            recyclerView.refreshComplete(10);
                        }
                    });
        }
    }

    @Override
    protected void destroyViewAndThing() {

    }
}
