package com.alvebex.hongtairecycle.util;

import com.alvebex.hongtairecycle.App;

public class DisplayUtils {

    /**
     * dp to pixels on this screen, rounded.
     */
    public static int dip2px(int dp) {
        float density = App.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
