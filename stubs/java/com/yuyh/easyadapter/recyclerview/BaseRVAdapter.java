// Stand-in for EasyAdapter (com.yuyh.easyadapter), written from the app's calls.
package com.yuyh.easyadapter.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/** A list adapter over a data list: every row inflates layoutIds[0] and is filled by onBindData. */
public abstract class BaseRVAdapter<T> extends RecyclerView.Adapter<EasyRVHolder> {

    private final Context context;
    private final List<T> list;
    private final int[] layoutIds;

    public BaseRVAdapter(Context context, List<T> list, int... layoutIds) {
        this.context = context;
        this.list = list;
        this.layoutIds = layoutIds;
    }

    protected abstract void onBindData(EasyRVHolder holder, int position, T item);

    @NonNull
    @Override
    public EasyRVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EasyRVHolder(LayoutInflater.from(context).inflate(layoutIds[0], parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EasyRVHolder holder, int position) {
        onBindData(holder, position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
