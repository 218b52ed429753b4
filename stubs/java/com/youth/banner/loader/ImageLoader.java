// Stand-in for the Banner 1.4 widget (com.youth.banner, not served by any registry): how a page shows its image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
