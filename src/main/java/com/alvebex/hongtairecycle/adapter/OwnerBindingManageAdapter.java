/*
 * Lists owner binding records in a RecyclerView, binding each FamilySearchBean's village, address,
 * owner name and phone into item_owner_binging_manage rows. Tapping a row's llChangeInfo area
 * posts a BindEvent carrying that record on the default EventBus, so whichever subscriber handles
 * BindEvent reacts; the adapter itself keeps no selection state. The backing list is owned here
 * and changed through setDataList, addAll, remove and clear, each of which notifies the
 * RecyclerView.
 */
package com.alvebex.hongtairecycle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.bean.FamilySearchBean;
import com.alvebex.hongtairecycle.eventbus.BindEvent;
import com.alvebex.hongtairecycle.holder.OwnerBindingManageItemHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @模块功能&简述：业主绑定界面
 */

public class OwnerBindingManageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = OwnerBindingManageAdapter.class.getSimpleName();

    private Context context;

    private List<T> dataList = new ArrayList<>();

    public OwnerBindingManageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_owner_binging_manage, parent, false);
        RecyclerView.ViewHolder vh = new OwnerBindingManageItemHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OwnerBindingManageItemHolder vh = (OwnerBindingManageItemHolder) holder;
        // Declared final so that the anonymous click listener below can capture this row's item.
        final T dataBean = dataList.get(position);
        if (dataBean != null && dataBean instanceof FamilySearchBean) {
            vh.tvCommunity.setText(((FamilySearchBean) dataBean).getVillage());
            vh.tvCommunityDetail.setText("户号/部门/班级（" + ((FamilySearchBean) dataBean).getAddress() + "）");
            vh.tvOwnerName.setText("业主：" + ((FamilySearchBean) dataBean).getUsername());
            vh.tvPhone.setText("电话：" + ((FamilySearchBean) dataBean).getMobile());
            // The listener is set again on every bind, because a recycled holder would otherwise
            // still post the record it showed before.
            vh.llChangeInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries the bean captured when the listener was set, not whatever
                    // currently sits at this position.
                    EventBus.getDefault().post(new BindEvent((FamilySearchBean) dataBean));
                }
            });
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
     * Clears the owned list, then copies the given collection into it; ArrayList.addAll throws
     * NullPointerException for a null argument, and by then the list is already empty.
     */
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
        if (position != getDataList().size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, dataList.size() - position);
        }
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
