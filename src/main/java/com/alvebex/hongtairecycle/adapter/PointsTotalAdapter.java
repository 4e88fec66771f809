/*
 * Shows per-category totals in a RecyclerView using list_item_fenlei rows held in
 * PointsTotalItemHolder. Each DeliverBean supplies a name, shown with a trailing colon, and a
 * count, shown with a "g" suffix. The list belongs to the adapter and is changed by setDataList,
 * addAll, remove and clear, each followed by its RecyclerView notification.
 */
package com.alvebex.hongtairecycle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.bean.DeliverBean;
import com.alvebex.hongtairecycle.holder.PointsTotalItemHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @模块功能&简述：分类adapter
 */

public class PointsTotalAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = PointsTotalAdapter.class.getSimpleName();

    private Context context;

    private List<T> dataList = new ArrayList<>();

    private int detailType;

    public PointsTotalAdapter(Context context) {
        this.context = context;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_fenlei, parent, false);
        RecyclerView.ViewHolder vh = new PointsTotalItemHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PointsTotalItemHolder vh = ((PointsTotalItemHolder) holder);
        T t = dataList.get(position);
        if (t != null && t instanceof DeliverBean) {
            // An empty count string shows as "0g" and a count of "120" as "120g"; equals is called
            // on getCount, so the count must not be null.
            vh.tvCount1.setText((((DeliverBean) t).getCount().equals("") ? 0 : ((DeliverBean) t).getCount()) + "g");
            vh.tvType1.setText(((DeliverBean) t).getName() + "：");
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
     * With 3 rows, removing position 2 leaves size 2, equal to the position, so only the removal
     * is notified.
     */
    public void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
        if (position != getDataList().size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, dataList.size() - position);
        }
    }

    /**
     * Empties the list and redraws all rows at once; notifyDataSetChanged gives no per-item
     * animation.
     */
    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
