// Stand-in for com.libra, the app's base library (not served by any registry): context helpers.
@file:JvmName("ContextUtils")

package com.libra.utils

import android.content.Context
import android.widget.Toast

fun dp2px(context: Context, dp: Float): Int {
    return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

fun Context.toast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
