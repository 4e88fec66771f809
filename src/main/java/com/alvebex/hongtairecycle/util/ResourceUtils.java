package com.alvebex.hongtairecycle.util;

import android.support.v4.content.ContextCompat;

import com.alvebex.hongtairecycle.App;

public class ResourceUtils {

    /**
     * The colour value (ARGB) of a colour resource.
     */
    public static int getResourceColor(int colorRes) {
        return ContextCompat.getColor(App.getContext(), colorRes);
    }
}
