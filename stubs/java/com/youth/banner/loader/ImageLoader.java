// Stand-in for Banner's image loader (com.youth.banner.loader), written from the app's calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Shows one banner picture; the app subclasses it. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
