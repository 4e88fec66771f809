// Stand-in for LRecyclerView (com.github.jdsjlzx), written from the app's calls.
package com.github.jdsjlzx.interfaces;

import android.view.View;

/** A row tap; position is the inner adapter's index. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
