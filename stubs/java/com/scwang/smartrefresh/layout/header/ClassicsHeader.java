// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh.layout), written from the app's calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** The refresh header: a line of text that SmartRefreshLayout shows while it refreshes. */
public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setText("正在刷新...");
        setVisibility(GONE);
    }

    /** The header's background colour. */
    public void setPrimaryColor(int color) {
        setBackgroundColor(color);
    }
}
