/*
 * Row holder with a price and a name text view, bound from the item view in the constructor, using
 * the same ids and field names as GoodsListVH.
 */
package com.alvebex.hongtairecycle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvebex.hongtairecycle.R;

public class JfpmListVH extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_goods_price)
    public TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;

    public JfpmListVH(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
