/*
 * Lists property notices in a RecyclerView, reusing the item_message_or_news layout and
 * MessageOrNewsItemHolder so that each CompanyNoticeBean shows its title and a formatted publish
 * time. The adapter owns its list and refreshes rows through the notifications that setDataList,
 * addAll, remove and clear send.
 */
package com.alvebex.hongtairecycle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.bean.CompanyNoticeBean;
import com.alvebex.hongtairecycle.holder.MessageOrNewsItemHolder;
import com.alvebex.hongtairecycle.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @模块功能&简述：物业公告列表adapter
 */

public class PropertyNoticeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = PropertyNoticeAdapter.class.getSimpleName();

    private Context context;

    private List<T> dataList = new ArrayList<>();

    public PropertyNoticeAdapter(Context context) {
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
        T t = dataList.get(position);
        // Only CompanyNoticeBean entries are bound; null or other entries are passed over.
        if (t != null && t instanceof CompanyNoticeBean) {
            vh.tvTitle.setText(((CompanyNoticeBean) t).getTitle());
            // Long.valueOf turns the create time into a long for TimeUtils.millis2String with
            // pattern yyyy-MM-dd HH:mm:ss; for a String value, anything that is not a whole
            // number, null included, throws NumberFormatException.
            vh.tvDate.setText("发布时间："+ TimeUtils.millis2String(Long.valueOf(((CompanyNoticeBean) t).getCreate_time()), "yyyy-MM-dd HH:mm:ss"));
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
        // The insert notification only fires when addAll actually grew the list; adding 3 notices
        // to 7 reports rows 7 to 9 as inserted.
        if (dataList.addAll(datas)) {
            notifyItemRangeInserted(startIndex, datas.size());
        }
    }

    public void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound so that their holders match their new positions;
        // removing the last row needs no such refresh.
        if (position != getDataList().size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, dataList.size() - position);
        }
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
