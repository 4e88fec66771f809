/*
 * Shows the points ranking (积分排名) as a pull-to-refresh list. initView inflates the layout and
 * binds the views. initData sets up the LRecyclerView and then calls refresh(), which goes through
 * the refresh listener into getJfpmList. The response replaces the adapter's rows, and onComplete
 * ends the refresh animation. Tapping a row opens GoodsInfoActivity with that row's id as an
 * extra.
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
import com.alvebex.hongtairecycle.adapter.JfpmListAdapter;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.JfpmBean;

import java.util.List;

/**
 * 功能描述:积分排名
 */
public class JfpmActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    /**
     * jfpmListAdapter owns the row data, and lRecyclerViewAdapter wraps it for the LRecyclerView
     * and carries the item click listener.
     */
    private JfpmListAdapter<JfpmBean> jfpmListAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    int page = 1;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_jfpm, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // A GridLayoutManager with one column lays the rows out as a single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        jfpmListAdapter = new JfpmListAdapter<>(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(jfpmListAdapter);
        // The view receives the wrapper, not jfpmListAdapter, and the click listener registered
        // further down is attached to that same wrapper.
        recyclerView.setAdapter(lRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.recycler_view_divide_line_height_1)
                .setPadding(R.dimen.recycler_view_divide_line_height_1)
                .setColorResource(R.color.dividingLineColor)
                .build();
        recyclerView.addItemDecoration(divider);

        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(22);
        // Only pull-to-refresh is active, so the load-more listener below is never needed; each
        // refresh fetches the whole ranking.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getJfpmList(true);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
            }
        });

        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewHint(getString(R.string.loading), getString(R.string.no_more), getString(R.string.poor_network));
        // refresh() runs the pull-to-refresh path from code, so the first request comes from
        // onRefresh and not from a separate call.
        recyclerView.refresh();

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes jfpmListAdapter's data list; the id is turned into a String
                // with + "" and sent as the "id" extra.
                startActivity(new Intent(JfpmActivity.this, GoodsInfoActivity.class).putExtra("id", jfpmListAdapter.getDataList().get(position).getId() + ""));
            }
        });


    }

    /**
     * Requests the ranking for the current user, with uid and open_id read from App, and swaps the
     * result into the adapter.
     */
    private void getJfpmList(final boolean isPullRefresh) {

        getHttpService().jfpm(App.get().getUid(), App.get().getOpen_id()).compose(apply()).subscribe(new BaseSubscriber<BasicModel<List<JfpmBean>>>() {
            @Override
            protected void onDoNext(BasicModel<List<JfpmBean>> listBasicModel) {
                // The list is cleared and then filled with the response data, so after each
                // refresh only the latest ranking is shown.
                jfpmListAdapter.clear();
                jfpmListAdapter.setDataList(listBasicModel.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Stops the refresh header once the request finishes; super runs first so
                // BaseSubscriber's own completion handling still happens.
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
        return "积分排名";
    }
}
