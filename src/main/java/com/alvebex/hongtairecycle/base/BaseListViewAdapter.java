/*
 * Adapts a list to a ListView. The size and items come straight from the list, and each item's id
 * is its position. getView either creates a row holder through getNormalBaseHolder or reuses the
 * one in the recycled view's tag, then refreshes it with that position's item.
 */
package com.alvebex.hongtairecycle.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list; each row is a BaseHolder from getNormalBaseHolder().
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {

    private List<T> list;

    public BaseListViewAdapter(List<T> list) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseHolder<T> holder;
        if (convertView == null) {
            holder = getNormalBaseHolder();
        } else {
            holder = (BaseHolder<T>) convertView.getTag();
        }
        holder.refreshHolderView(getItem(position));
        return holder.getHolderView();
    }

    public abstract BaseHolder getNormalBaseHolder();
}
