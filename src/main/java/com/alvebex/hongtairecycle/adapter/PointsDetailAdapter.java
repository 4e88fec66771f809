/*
 * Shows points history in a RecyclerView using item_points_detail rows. detailType chooses the
 * binding: type 0 reads each PointsBean.PointBean's status code to pick a numbered label, a points
 * caption and whether the weight line shows, while any other type binds every row as an exchange
 * using getPoints, the goods name and the creation time. Row numbers come from position + 1, so
 * remove refreshes the rows after the removed one to renumber them. The list belongs to the
 * adapter and is changed through setDataList, addAll, remove and clear.
 */
package com.alvebex.hongtairecycle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.hongtairecycle.R;
import com.alvebex.hongtairecycle.bean.PointsBean;
import com.alvebex.hongtairecycle.holder.PointsDetailItemHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PointsDetailAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = PointsDetailAdapter.class.getSimpleName();

    private Context context;

    private List<T> dataList = new ArrayList<>();

    /**
     * 0 selects the status-driven layout and any other value the exchange layout; setDetailType
     * sends no notification, so bound rows keep their old layout until refreshed.
     */
    private int detailType;

    public PointsDetailAdapter(Context context) {
        this.context = context;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_points_detail, parent, false);
        RecyclerView.ViewHolder vh = new PointsDetailItemHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PointsDetailItemHolder vh = ((PointsDetailItemHolder) holder);
        T t = dataList.get(position);
        if (t != null) {
            if (detailType == 0) {
                if (t instanceof PointsBean.PointBean) {
                    PointsBean.PointBean pointBean = (PointsBean.PointBean) t;
                    // A null weight shows as "0g"; a weight of 350 shows the recycle name, the
                    // weight label and "350g".
                    vh.tvWeight.setText(pointBean.getHs_name() + "重量：" + (pointBean.getWeight() == null ? "0g" : pointBean.getWeight() + "g"));
                    // Default caption; statuses 51 and 52 overwrite it below with their own
                    // labels.
                    vh.tvGivenPoints.setText("获赠积分：" + pointBean.getIntegral());
                    // 按积分记录状态码显示类型
                    switch (pointBean.getStatus()) {
                        case 1:
                            vh.tvPointsType.setText(String.valueOf(position + 1) + ".投递");
                            // Visibility is set in every case because holders are recycled and
                            // status 51 hides the weight line.
                            vh.tvWeight.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            vh.tvPointsType.setText(String.valueOf(position + 1) + ".大小件回收");
                            vh.tvWeight.setVisibility(View.VISIBLE);
                            break;
                        case 51:
                            vh.tvPointsType.setText(String.valueOf(position + 1) + ".提现");
                            vh.tvGivenPoints.setText("提现积分：" + pointBean.getIntegral());
                            vh.tvWeight.setVisibility(View.GONE);
                            break;
                        case 52:
                            vh.tvPointsType.setText(String.valueOf(position + 1) + ".兑换");
                            vh.tvGivenPoints.setText("扣除积分：" + pointBean.getIntegral());
                            // Status 52 reuses the weight line to show the exchanged goods name,
                            // blank when the name is null or empty, both of which
                            // TextUtils.isEmpty covers.
                            vh.tvWeight.setText("兑换商品：" + (TextUtils.isEmpty(pointBean.getGoods_name()) ? "" : pointBean.getGoods_name()));
                            vh.tvWeight.setVisibility(View.VISIBLE);
                            break;
                        // Statuses 49 and 99 get the same label, with the weight line visible.
                        case 49:
                            vh.tvPointsType.setText(String.valueOf(position + 1) + ".测试");
                            vh.tvWeight.setVisibility(View.VISIBLE);
                            break;
                        case 99:
                            vh.tvPointsType.setText(String.valueOf(position + 1) + ".测试");
                            vh.tvWeight.setVisibility(View.VISIBLE);
                            break;
                    }
                    vh.tvDate.setText("时间：" + pointBean.getCreate_time());
                }
            } else {
                vh.tvPointsType.setText(String.valueOf(position + 1) + ".兑换");
                // This branch casts without a type check, so its list must hold only PointBean
                // items; it shows getPoints rather than getIntegral.
                vh.tvGivenPoints.setText("扣除积分：" + ((PointsBean.PointBean) t).getPoints());
                vh.tvWeight.setText("兑换商品：" + (TextUtils.isEmpty(((PointsBean.PointBean) t).getGoods_name()) ? "" : ((PointsBean.PointBean) t).getGoods_name()));
                vh.tvWeight.setVisibility(View.VISIBLE);
                vh.tvDate.setText("时间：" + ((PointsBean.PointBean) t).getCreate_time());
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

    public void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
        // Removing position 0 from 3 rows rebinds the two remaining rows, so their labels become
        // "1." and "2.".
        if (position != getDataList().size()) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, dataList.size() - position);
        }
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
