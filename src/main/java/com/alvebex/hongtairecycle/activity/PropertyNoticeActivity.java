/*
 * Shows the property company's notices as a paged list and opens one in NewsDetailActivity when
 * tapped. company_notice() requests a page with the user's uid and open_id. It replaces the list
 * on a refresh and appends on a load-more, with the shared page field tracking which page comes
 * next. Tapping a row passes that row's editor value, title and update time as intent extras.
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
import com.alvebex.hongtairecycle.adapter.PropertyNoticeAdapter;
import com.alvebex.hongtairecycle.base.BaseActivity;
import com.alvebex.hongtairecycle.base.BaseSubscriber;
import com.alvebex.hongtairecycle.bean.BasicModel;
import com.alvebex.hongtairecycle.bean.CompanyNoticeBean;

import java.util.List;

public class PropertyNoticeActivity extends BaseActivity {


    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.tv_empty_info)
    TextView tvEmptyInfo;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    private PropertyNoticeAdapter<CompanyNoticeBean> propertyNoticeAdapter;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    /**
     * Next page to request. It is reset to 1 by every refresh, raised by each load-more, and
     * lowered again when a load-more ends in onError.
     */
    int page = 1;

    @Override
    public View initView() {
        View view = View.inflate(App.getContext(), R.layout.activity_property_notice, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        propertyNoticeAdapter = new PropertyNoticeAdapter<>(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(propertyNoticeAdapter);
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
        // Each refresh, including the one started below, reloads from page 1.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                company_notice(true);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the call so company_notice(false) fetches the following page;
                // onError undoes it.
                page++;
                company_notice(false);
            }
        });

        recyclerView.setHeaderViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewColor(R.color.colorAccent, R.color.home_title, android.R.color.white);
        recyclerView.setFooterViewHint(getString(R.string.loading), getString(R.string.no_more), getString(R.string.poor_network));
        // Starts the first load when the screen opens.
        recyclerView.refresh();

        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The row index i reads straight from the adapter's data list. The update time is
                // sent as a string built with +"".
                startActivity(new Intent(PropertyNoticeActivity.this, NewsDetailActivity.class)
                .putExtra("editorValue",propertyNoticeAdapter.getDataList().get(i).getEditorValue())
                .putExtra("title",propertyNoticeAdapter.getDataList().get(i).getTitle())
                .putExtra("time",propertyNoticeAdapter.getDataList().get(i).getUpdate_time()+""));
            }
        });





    }

    /**
     * isRefresh true fetches page 1 and replaces the list; false fetches the already incremented
     * page and appends its rows. Example: with pages 1 and 2 loaded, a load-more sets page to 3
     * and appends page 3's rows. If that request errors, page returns to 2.
     */
    private void company_notice(final boolean isRefresh) {
        if (isRefresh)
            page = 1;
        getHttpService().company_notice(App.get().getUid(), App.get().getOpen_id(), "" + page)
                .compose(apply())
                .subscribe(new BaseSubscriber<BasicModel<List<CompanyNoticeBean>>>() {
                    @Override
                    protected void onDoNext(BasicModel<List<CompanyNoticeBean>> listBasicModel) {
                        if (isRefresh) {
                            // Cleared before setting so a refresh never keeps rows from earlier
                            // pages.
                            propertyNoticeAdapter.clear();
                            propertyNoticeAdapter.setDataList(listBasicModel.getData());
                        } else {
                            propertyNoticeAdapter.addAll(listBasicModel.getData());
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
                        // Ends the loading indicator, also after a failure (BaseSubscriber.onError).
                        recyclerView.refreshComplete(10);
                    }
                });
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.property_notice);
    }


    @Override
    public boolean isNormalTitle() {
        return true;
    }
}
