/*
 * Row holder for an owner binding list. Its community name and detail, owner name, phone and a
 * LinearLayout container are all bound by id in the constructor. All five are public fields that
 * the adapter fills or hooks for each row.
 */
package com.alvebex.hongtairecycle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvebex.hongtairecycle.R;

public class OwnerBindingManageItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_community)
    public TextView tvCommunity;
    @BindView(R.id.ll_change_info)
    public LinearLayout llChangeInfo;
    @BindView(R.id.tv_community_detail)
    public TextView tvCommunityDetail;
    @BindView(R.id.tv_owner_name)
    public TextView tvOwnerName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;

    public OwnerBindingManageItemHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
