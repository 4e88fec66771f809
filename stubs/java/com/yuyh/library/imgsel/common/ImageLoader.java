// Stand-in for ImageSelector (com.yuyh.library.imgsel), written from the app's calls.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

/** The app's way of showing a picture file in the picker's cells. */
public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
