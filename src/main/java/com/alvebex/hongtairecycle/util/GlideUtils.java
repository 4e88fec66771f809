package com.alvebex.hongtairecycle.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alvebex.hongtairecycle.App;
import com.alvebex.hongtairecycle.R;
import com.bumptech.glide.Glide;

/**
 * Image loading. The server hands out paths relative to its own address.
 */
public class GlideUtils {

    public static void loadImageNormal(String url, ImageView imageView) {
        Glide.with(App.getContext()).load(resolveUrl(url)).into(imageView);
    }

    /**
     * A full "http..." address stays as it is; a path gets the server's base address in front,
     * e.g. "/uploads/a.png" -> "http://127.0.0.1:18765/uploads/a.png".
     */
    public static String resolveUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        String base = App.getContext().getString(R.string.base_url);
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }
}
