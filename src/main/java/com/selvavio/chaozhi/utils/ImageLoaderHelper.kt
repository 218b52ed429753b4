/*
 * Loads an image URL into an ImageView with Glide through one shared helper instance.
 */
package com.selvavio.chaozhi.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

class ImageLoaderHelper {

    fun load(context: Context?, url: String?, imageView: ImageView) {
        // A null context skips the load and leaves the view untouched.
        if (context != null) {
            Glide.with(context).load(url).into(imageView)
        }
    }

    companion object {
        private val helper = ImageLoaderHelper()

        fun instance(): ImageLoaderHelper = helper
    }
}
