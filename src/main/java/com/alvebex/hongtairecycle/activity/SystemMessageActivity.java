/*
 * Lists system messages in a paged, pull-to-refresh LRecyclerView and opens SysInfoActivity for a
 * tapped item. initData wraps a SystemMessageAdapter in an LRecyclerViewAdapter, styles the header
 * and footer, and registers refresh and load-more listeners. It then calls refresh() to start the
 * first load. Both listeners go through getSysList, which shares the page counter with its
 * response handler. A refresh resets the counter and replaces the list, a load-more appends, and
 * every successful response moves the counter forward.
 */
package com.alvebex.hongtairecycle.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.alvebex.hongtairecycle.adapter.SystemMessageAdapter;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.SysListBean;

import java.util.List;

public class SystemMessageActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tv_empty_info)
    TextView tvEmptyInfo;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private SystemMessageAdapter systemMessageAdapter;
    /**
     * Next page to request. It starts at 1, a refresh resets it to 1, and it increases by one
     * after each successful response.
     */
    int page = 1;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_system_message, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        systemMessageAdapter = new SystemMessageAdapter(this);
        // The wrapper supplies the refresh header and load-more footer. Item clicks are registered
        // on it, and the positions it reports are used directly as indexes into the inner
        // adapter's data list.
        lRecyclerViewAdapter = new LRecyclerViewAdapter(systemMessageAdapter);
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
        // Load-more triggers getSysList(false), which requests the current page without resetting
        // it.
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getSysList(true);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getSysList(false);
            }
        });
        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewHint(getString(R.string.loading), getString(R.string.no_more), getString(R.string.poor_network));
        // Starts a refresh from code, so the first page is requested through the refresh listener
        // without any user gesture.
        recyclerView.refresh();
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The cast relies on the adapter holding SysListBean items. The numeric id becomes
                // a String because SysInfoActivity reads it with getStringExtra.
                SysListBean sysListBean = (SysListBean) systemMessageAdapter.getDataList().get(position);
                startActivity(new Intent(SystemMessageActivity.this, SysInfoActivity.class)
                .putExtra("id", sysListBean.getId() + ""));
            }
        });
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.system_message);
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    private void getSysList(final boolean isRefresh) {
        // For example, once pages 1 and 2 have loaded, page is 3. A pull-to-refresh resets it to
        // 1, and that response replaces the list and sets page to 2, so the next load-more asks
        // for page 2 again.
        if (isRefresh) {
            page = 1;
        }
        // The page value is read when the request is built, so it increases only once the response
        // has arrived.
        getHttpService().sys_list(page, App.get().getUid(), App.get().getOpen_id())
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<List<SysListBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<SysListBean>> listBasicModel) {
                        if (isRefresh) {
                            // A refresh clears the old items before setting the new list;
                            // load-more keeps them and appends the new page.
                            systemMessageAdapter.clear();
                            systemMessageAdapter.setDataList(listBasicModel.getData());
                        } else {
                            systemMessageAdapter.addAll(listBasicModel.getData());
                        }
                        // next load-more request fetches the following page
                        page++;
                        // Reports to the list view how many items this response brought.
                        recyclerView.refreshComplete(listBasicModel.getData().size());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        recyclerView.refreshComplete(10);
                    }
                });
    }
}
