/*
 * Shows community news in a pull-to-refresh list with paged loading. initData wraps a
 * CommunityNewsAdapter in an LRecyclerViewAdapter, sets up the list, and starts a refresh. Refresh
 * and load-more both call getCommunityNews, which moves the shared page counter and fetches that
 * page. The result either replaces or extends the adapter's list, and tapping an item opens
 * NewsDetailActivity with the item's fields.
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
import com.alvebex.hongtairecycle.adapter.CommunityNewsAdapter;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.XqxwBean;

import java.util.List;

public class CommunityNewsActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;

    @BindView(R.id.tv_empty_info)
    TextView tvEmptyInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    /**
     * Holds the news items; the list itself shows them through the wrapper below.
     */
    private CommunityNewsAdapter<XqxwBean> communityNewsAdapter;
    /**
     * Wraps the news adapter; item clicks are registered on this wrapper, not on the inner
     * adapter.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_community_news, null);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void initData() {
        // Relies on initView having bound the fields first; if it has not run, recyclerView is
        // null here.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        communityNewsAdapter = new CommunityNewsAdapter<>(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(communityNewsAdapter);
        recyclerView.setAdapter(lRecyclerViewAdapter);

        // 设置分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.recycler_view_divide_line_height_1)
                .setPadding(R.dimen.recycler_view_divide_line_height_1)
                .setColorResource(R.color.dividingLineColor)
                .build();
        recyclerView.addItemDecoration(divider);

        //设置头部加载样式
        recyclerView.setRefreshProgressStyle(22);
        //设置下拉箭头图片
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        //设置底部加载样式
        recyclerView.setLoadingMoreProgressStyle(22);
        // Allows the load-more footer, which fires the OnLoadMoreListener below when the list is
        // scrolled to its end.
        recyclerView.setLoadMoreEnabled(true);

        // Registered before the refresh() call further down, which goes through this listener to
        // load page 1.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCommunityNews(true);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getCommunityNews(false);
            }
        });
        //设置头部加载颜色
        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        //设置底部加载颜色
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        // Footer texts for the loading, no-more-data and network-failure states, in that order.
        recyclerView.setFooterViewHint(getString(R.string.loading), getString(R.string.no_more), getString(R.string.poor_network));
        //自动刷新
        recyclerView.refresh();
        // The position indexes the news adapter's data list directly, and the update time is sent
        // as a string made by concatenation.
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(CommunityNewsActivity.this, NewsDetailActivity.class)
                        .putExtra("editorValue", communityNewsAdapter.getDataList().get(position).getEditorValue())
                        .putExtra("title", communityNewsAdapter.getDataList().get(position).getTitle())
                        .putExtra("img", communityNewsAdapter.getDataList().get(position).getImg())
                        .putExtra("time", communityNewsAdapter.getDataList().get(position).getUpdate_time()+"")
                        );

            }
        });
    }

    /**
     * Shared by refresh and load-more; it always holds the number of the last page requested.
     */
    int page = 1;

    /**
     * 小区新闻
     */
    private void getCommunityNews(final boolean isRefresh) {
        // Example: after pages 1 and 2 are loaded, load-more asks for page 3, while a pull-down
        // resets to 1.
        if (isRefresh) {
            page = 1;
        } else
            page++;
        // Sends the user id, open id and page number as a string.
        getHttpService().xqxw_yh(App.get().getUid(), App.get().getOpen_id(), page + "")
                .compose(this.<BasicModel<List<XqxwBean>>>apply())
                .subscribe(new BaseSubscriber<BasicModel<List<XqxwBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<XqxwBean>> listBasicModel) {
                        // A refresh clears and replaces the list, and load-more appends the new
                        // page to the end.
                        if (isRefresh) {
                            communityNewsAdapter.clear();
                            communityNewsAdapter.setDataList(listBasicModel.getData());
                        }else
                            communityNewsAdapter.addAll(listBasicModel.getData());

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
                        // Ends the loading indicator for both refresh and load-more, since both
                        // paths use this same subscriber.
                        recyclerView.refreshComplete(10);
                    }
                });
    }

    /**
     * Title text comes from the community_news string resource.
     */
    @Override
    public String setTopTitle() {
        return getString(R.string.community_news);
    }

    @Override
    public boolean isNormalTitle() {
        return true;
    }

    private void requestMore() {
    }
}
