// Stand-in for LRecyclerView (com.github.jdsjlzx), written from the app's calls.
package com.github.jdsjlzx.interfaces;

/** Told when the list has been scrolled to its last item. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
