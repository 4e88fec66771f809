/*
 * Shows a points ranking in a RecyclerView with list_item_jfpm rows: each JfpmBean row gets its
 * rank number and user name in one view and its points in another. The rank comes from the row
 * position, so the list must already be in ranking order when it is handed to setDataList or
 * addAll.
 */
package com.alvebex.hongtairecycle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.bean.JfpmBean;
import com.alvebex.hongtairecycle.holder.JfpmListVH;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @模块功能&简述：排行adapter
 */

public class JfpmListAdapter<T> extends RecyclerView.Adapter<JfpmListVH> {

    private final String TAG = JfpmListAdapter.class.getSimpleName();

    private Context context;

    private List<T> dataList = new ArrayList<>();

    public JfpmListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public JfpmListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_jfpm, parent, false);
        return new JfpmListVH(view);
    }

    @Override
    public void onBindViewHolder(JfpmListVH holder, int position) {
        T t = dataList.get(position);
        if (t != null && t instanceof JfpmBean) {
            // position + 1 is added as integers before the string concatenation, so position 0
            // shows "1." followed by the user name.
            holder.tvGoodsName.setText(position+1+"."+ ((JfpmBean) t).getUsername());
            holder.tvGoodsPrice.setText(((JfpmBean) t).getPoints() + "");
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

    public void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
        // The range refresh matters here because the rank text depends on position: after removing
        // position 2 from 6 rows, rows 2 to 4 rebind and their numbers drop by one.
        if (position != getDataList().size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, dataList.size() - position);
        }
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
