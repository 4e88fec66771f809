// Stand-in for LRecyclerView (com.github.jdsjlzx), written from the app's calls.
package com.github.jdsjlzx.interfaces;

/** Told when the list is pulled down (or refresh() is called). */
public interface OnRefreshListener {
    void onRefresh();
}
