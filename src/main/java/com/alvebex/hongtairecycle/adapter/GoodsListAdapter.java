/*
 * Lists goods in a RecyclerView using list_item_goods rows: each GoodsBean shows its trade name,
 * its integral value and an image that GlideUtils loads into the holder's ImageView. The list is
 * held inside the adapter, and setDataList, addAll, remove and clear each change it and then send
 * the matching notification.
 */
package com.alvebex.hongtairecycle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.bean.GoodsBean;
import com.alvebex.hongtairecycle.holder.GoodsListVH;
import com.alvebex.hongtairecycle.util.GlideUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @模块功能&简述：商品列表adapter
 */

public class GoodsListAdapter<T> extends RecyclerView.Adapter<GoodsListVH> {

    private final String TAG = GoodsListAdapter.class.getSimpleName();

    private Context context;

    private List<T> dataList = new ArrayList<>();

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public GoodsListVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_goods, parent, false);
        return new GoodsListVH(view);
    }

    @Override
    public void onBindViewHolder(GoodsListVH holder, int position) {
        T t = dataList.get(position);
        // Only GoodsBean entries are bound; null or other entries are passed over.
        if (t != null && t instanceof GoodsBean) {
            holder.tvGoodsName.setText(((GoodsBean) t).getTrade_name());
            // Concatenating with "" selects the CharSequence overload of setText, whatever type
            // getIntegral returns.
            holder.tvGoodsPrice.setText(((GoodsBean) t).getIntegral() + "");
            GlideUtils.loadImageNormal(((GoodsBean) t).getTd_image(), holder.ivGoods);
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

    /**
     * The start index is taken before appending, and ArrayList.addAll returns false for an empty
     * collection, so no notification fires then; with 10 rows and 5 new items, rows 10 to 14 are
     * reported as inserted.
     */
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
