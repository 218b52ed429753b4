// Stand-in for com.libra, the app's base library (not served by any registry): the binding adapters its
// layouts use.
package com.libra.frame.binding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.libra.utils.ContextUtils;

public class BindingAdapters {
    /**
     * Loads url into view through Glide, showing placeholder meanwhile and error (or the placeholder) on failure;
     * circle crops it round, a radius in dp rounds its corners.
     */
    public static void loadImage(ImageView view, String url, Drawable placeholder, Boolean circle, Integer radius,
                                 Drawable error) {
        RequestOptions options = new RequestOptions().placeholder(placeholder)
                .error(error != null ? error : placeholder);
        if (Boolean.TRUE.equals(circle)) {
            options = options.circleCrop();
        } else if (radius != null && radius > 0) {
            options = options.transform(new RoundedCorners(ContextUtils.dp2px(view.getContext(), radius)));
        }
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }

    public static void setTextBold(TextView view, boolean bold) {
        view.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    public static void setMarquee(TextView view, boolean marquee) {
        if (marquee) {
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            view.setMarqueeRepeatLimit(-1);
            view.setSelected(true);
        }
    }
}
