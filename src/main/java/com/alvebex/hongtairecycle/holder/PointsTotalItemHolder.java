package com.alvebex.hongtairecycle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvebex.hongtairecycle.R;

/**
 * Row holder for one delivery category: its weight and its name (layout list_item_fenlei).
 */
public class PointsTotalItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_count1)
    public TextView tvCount1;
    @BindView(R.id.tv_type1)
    public TextView tvType1;

    public PointsTotalItemHolder(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
