/*
 * Lists orders in a RecyclerView with item_order_manage rows held in OrderManageItemHolder.
 * orderType, set from outside, picks what each row shows: type 0 fills the title, order time,
 * appointment time and address from the OrderBean, while any other type writes fixed weight and
 * points text into the second and third lines. Data changes go through setDataList, addAll, remove
 * and clear, and each one is followed by its notification.
 */
package com.alvebex.hongtairecycle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.bean.OrderBean;
import com.alvebex.hongtairecycle.holder.OrderManageItemHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @模块功能&简述：订单管理界面
 */

public class OrderManageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = OrderManageAdapter.class.getSimpleName();

    private Context context;

    private List<T> dataList = new ArrayList<>();

    /**
     * Defaults to 0; setOrderType sends no notification, so it should be set before data is
     * supplied or be followed by a refresh for rows already bound.
     */
    private int orderType;

    public OrderManageAdapter(Context context) {
        this.context = context;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_manage, parent, false);
        RecyclerView.ViewHolder vh = new OrderManageItemHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderManageItemHolder vh = (OrderManageItemHolder) holder;
        T t = dataList.get(position);
        if (t != null && t instanceof OrderBean) {
            // In the non-zero branch nothing is read from the OrderBean; only the two fixed
            // strings are set.
            if (orderType == 0) {
                vh.tvOrderTitle.setText(((OrderBean) t).getTitle());
                vh.tvOrderTime.setText("下单时间： " + ((OrderBean) t).getOrder_time());
                vh.tvOrder2.setText("预约时间： " + ((OrderBean) t).getYuyue_time());
                vh.tvOrder3.setText("上门地址： " + ((OrderBean) t).getAddress());
            } else {
                vh.tvOrder2.setText("回收重量： 500g");
                vh.tvOrder3.setText("获得积分： 20");
            }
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
     * For 4 rows, removing position 0 notifies the removal and then rebinds positions 0 to 2;
     * removing position 3 skips the second call because no row follows it.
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
