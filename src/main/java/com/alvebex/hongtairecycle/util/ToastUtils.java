package com.alvebex.hongtairecycle.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.alvebex.hongtairecycle.App;

public class ToastUtils {

    /**
     * A short toast; an empty text shows nothing.
     */
    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
