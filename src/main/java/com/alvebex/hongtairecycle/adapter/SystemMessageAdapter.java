/*
 * Shows system messages in a RecyclerView, one title and publish time per row. Callers replace the
 * list with setDataList, append with addAll or empty it with clear, and each method sends the
 * matching change notice so the list redraws. Items of any other type leave their row unfilled.
 */
package com.alvebex.hongtairecycle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.bean.SysListBean;
import com.alvebex.hongtairecycle.holder.MessageOrNewsItemHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @模块功能&简述：系统消息列表adapter
 */

public class SystemMessageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = SystemMessageAdapter.class.getSimpleName();

    /**
     * Only used to get a LayoutInflater for new rows.
     */
    private Context context;

    /**
     * Owned by the adapter; getDataList returns this live list, so changes made through it are not
     * announced to the view.
     */
    private List<T> dataList = new ArrayList<>();

    public SystemMessageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout and holder as the notice and news lists.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_or_news, parent, false);
        RecyclerView.ViewHolder vh = new MessageOrNewsItemHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageOrNewsItemHolder vh = ((MessageOrNewsItemHolder) holder);
        // position always lies within dataList because getItemCount returns its size.
        T t = dataList.get(position);
        // Null elements and anything that is not a SysListBean are skipped.
        if (t != null && t instanceof SysListBean) {
            vh.tvTitle.setText(((SysListBean) t).getTitle());
            // create_time comes from the server already formatted, as in SysInfoBean.
            vh.tvDate.setText("发布时间：" + ((SysListBean) t).getCreate_time());
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<T> getDataList() {
        return dataList;
    }

    /**
     * Copies the given items in, so later changes to the caller's collection do not show.
     */
    public void setDataList(Collection<T> datas) {
        dataList.clear();
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current end: with 5 rows and 3 new items, rows 5 to 7 are announced as
     * inserted.
     */
    public void addAll(Collection<T> datas) {
        int startIndex = dataList.size();
        // An empty batch makes addAll return false and nothing is notified.
        if (dataList.addAll(datas)) {
            notifyItemRangeInserted(startIndex, datas.size());
        }
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
