/*
 * Row holder for a goods list; it binds a picture, a price and a name from the item view in the
 * constructor, so adapters can fill the public fields directly.
 */
package com.alvebex.hongtairecycle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvebex.hongtairecycle.R;

public class GoodsListVH extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_goods)
    public ImageView ivGoods;
    @BindView(R.id.tv_goods_price)
    public TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;

    public GoodsListVH(View view) {
        super(view);
        ButterKnife.bind(this,view);
    }
}
