/*
 * Row holder for the points detail list; it binds date, type, weight and given-points text views,
 * plus the LinearLayout that wraps the weight, all by id when constructed. Holding the wrapper as
 * well as the text lets an adapter hide the whole weight line, not just its value.
 */
package com.alvebex.hongtairecycle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvebex.hongtairecycle.R;

public class PointsDetailItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.tv_points_type)
    public TextView tvPointsType;
    @BindView(R.id.tv_weight)
    public TextView tvWeight;
    @BindView(R.id.tv_given_points)
    public TextView tvGivenPoints;
    @BindView(R.id.ll_weight)
    public LinearLayout ll_weight;

    public PointsDetailItemHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
