/*
 * Shows community news items in a RecyclerView, each row inflated from item_message_or_news into a
 * MessageOrNewsItemHolder with a title and a publish time. Callers change the adapter's own list
 * through setDataList, addAll, remove or clear, and each of these sends the matching RecyclerView
 * notification so the affected rows are rebound.
 */
package com.alvebex.hongtairecycle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.bean.XqxwBean;
import com.alvebex.hongtairecycle.holder.MessageOrNewsItemHolder;
import com.alvebex.hongtairecycle.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @模块功能&简述：社区新闻列表adapter
 */

public class CommunityNewsAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = CommunityNewsAdapter.class.getSimpleName();

    private Context context;

    /**
     * Backing list owned by the adapter; every row position indexes into it, and it is refilled by
     * copying rather than being replaced.
     */
    private List<T> dataList = new ArrayList<>();

    public CommunityNewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_or_news, parent, false);
        RecyclerView.ViewHolder vh = new MessageOrNewsItemHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageOrNewsItemHolder vh = ((MessageOrNewsItemHolder) holder);
        // Items must be XqxwBean: the cast runs before the null check, so a null entry passes the
        // cast and its row is simply not filled in.
        XqxwBean xqxwBean = (XqxwBean) dataList.get(position);
        if (xqxwBean != null) {
            vh.tvTitle.setText(xqxwBean.getTitle());
            // The update time goes to TimeUtils.millis2String with the pattern yyyy-MM-dd HH:mm:ss
            // and is prefixed with the publish-time label.
            vh.tvDate.setText("发布时间："+ TimeUtils.millis2String(xqxwBean.getUpdate_time(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(Collection<T> datas) {
        dataList.clear();
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    public void addAll(Collection<T> datas) {
        int startIndex = dataList.size();
        if (dataList.addAll(datas)) {
            notifyItemRangeInserted(startIndex, datas.size());
        }
    }

    /**
     * Removes one row, then renotifies every row after it so they rebind with their shifted
     * positions; with 5 rows, removing position 1 leaves 4 and rows 1 to 3 are refreshed.
     */
    public void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
        if (position != getDataList().size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, dataList.size() - position);
        }
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
