/*
 * Row holder exposing a title and a date text view, bound from the item view when constructed, so
 * an adapter can set both directly.
 */
package com.alvebex.hongtairecycle.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvebex.hongtairecycle.R;

public class MessageOrNewsItemHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_date)
    public TextView tvDate;

    public MessageOrNewsItemHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
