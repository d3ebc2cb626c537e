/*
 * Small view-size helpers, all in pixels.
 */
package com.ixvovex.model.util

import android.content.Context
import android.view.View

object ScreenUtil {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun setViewHeight(view: View, height: Int) {
        // Reassigning layoutParams, even to the same object, makes the view request a new layout,
        // so the new size shows.
        view.layoutParams = view.layoutParams.also { it.height = height }
    }

    /** Sizes a square tile. */
    fun setViewLay(view: View, size: Int) {
        view.layoutParams = view.layoutParams.also {
            it.width = size
            it.height = size
        }
    }
}
