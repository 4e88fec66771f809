/*
 * Row holder for an order list; it binds a title, a time and two further text views by id when
 * constructed, and adapters fill these public fields for each row.
 */
package com.alvebex.hongtairecycle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvebex.hongtairecycle.R;

public class OrderManageItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_order_title)
    public TextView tvOrderTitle;
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;
    @BindView(R.id.tv_order_2)
    public TextView tvOrder2;
    @BindView(R.id.tv_order_3)
    public TextView tvOrder3;

    public OrderManageItemHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
