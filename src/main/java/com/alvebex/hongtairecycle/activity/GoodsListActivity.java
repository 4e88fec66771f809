/*
 * Lists products page by page in a list with pull-to-refresh and load-more, and opens the detail
 * screen for a tapped item. The page field is shared by the refresh listener, the load-more
 * listener and the request's error path. A refresh resets page to 1 and replaces the list; a
 * load-more raises page before the request and appends the result. initData starts loading by
 * triggering a refresh, and each finished request tells the list view it is done.
 */
package com.alvebex.hongtairecycle.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.adapter.GoodsListAdapter;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.GoodsBean;

import java.util.List;

public class GoodsListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private GoodsListAdapter<GoodsBean> goodsListAdapter;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_goods_list, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Number of the last page requested. It starts at 1 and is sent as a string, for example "2"
     * after one load-more.
     */
    int page = 1;

    @Override
    public void initData() {
        // A grid with one column lays the items out as a single vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        goodsListAdapter = new GoodsListAdapter<>(this);
        // The data-holding adapter is wrapped, so the view talks to the wrapper while data reads
        // go through goodsListAdapter.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(goodsListAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.recycler_view_divide_line_height_1)
                .setPadding(R.dimen.recycler_view_divide_line_height_1)
                .setColorResource(R.color.dividingLineColor)
                .build();
        recyclerView.addItemDecoration(divider);
        recyclerView.setRefreshProgressStyle(22); //设置下拉刷新Progress的样式
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow); //设置下拉刷新箭头
        recyclerView.setLoadingMoreProgressStyle(22); //设置加载更多Progress的样式
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override

            public void onRefresh() {
                getGoodsList(true);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request so that getGoodsList sends the next page. From page 1,
                // the first load-more asks for page 2.
                page++;
                getGoodsList(false);
            }
        });

        //设置头部加载颜色
        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        //设置底部加载颜色
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        //设置底部加载文字提示
        recyclerView.setFooterViewHint(getString(R.string.loading), getString(R.string.no_more), getString(R.string.poor_network));

        // Starts the first load; the refresh listener set above then requests page 1.
        recyclerView.refresh();
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes goodsListAdapter's list. The id is turned into a string
                // because GoodsInfoActivity reads it with getStringExtra.
                startActivity(new Intent(GoodsListActivity.this, GoodsInfoActivity.class)
                        .putExtra("id","" + goodsListAdapter.getDataList().get(position).getId()));
            }
        });
    }

    /**
     * isRefresh decides both which page is sent and what the response does to the list.
     */
    private void getGoodsList(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        getHttpService().goods_list("" + page)
                .compose(this.<BasicModel<List<GoodsBean>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<GoodsBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<GoodsBean>> bean) {
                        if (isRefresh) {
                            // Clearing before setting drops the rows of earlier pages, so after a
                            // refresh only the items of page 1 remain.
                            goodsListAdapter.clear();
                            goodsListAdapter.setDataList(bean.getData());
                        } else {
                            // Adds the new page after the existing rows, so load-more results
                            // extend what refresh loaded.
                            goodsListAdapter.addAll(bean.getData());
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
                        // Runs after onDoNext has updated the adapter and ends the loading
                        // indicator for this request.
                        recyclerView.refreshComplete(10);
                    }
                });
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    @Override
    public String setTopTitle() {
        return "商品";
    }
}
