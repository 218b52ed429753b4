// Stand-in for com.libra, the app's base library (not served by any registry): window helpers.
package com.libra.frame.utils;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

public class WindowUtils {
    /**
     * Gives the window's root view the background colour of the given view, so the area behind the status bar
     * matches it.
     */
    public static void setRootViewBgColor(Window window, View view) {
        if (window != null && view != null && view.getBackground() instanceof ColorDrawable) {
            window.getDecorView().setBackgroundColor(((ColorDrawable) view.getBackground()).getColor());
        }
    }
}
