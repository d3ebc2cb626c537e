/*
 * Reads and writes the private preferences file named sp; an absent boolean reads as false.
 */
package com.ixvovex.model.util

import android.content.Context

object SPUtils {

    private fun sp(context: Context) = context.getSharedPreferences("sp", Context.MODE_PRIVATE)

    fun getBoolean(context: Context, key: String): Boolean = sp(context).getBoolean(key, false)

    fun put(context: Context, key: String, value: Any) {
        val editor = sp(context).edit()
        // Any non-Boolean value is stored as its toString text, and apply writes it in the
        // background.
        if (value is Boolean) editor.putBoolean(key, value) else editor.putString(key, value.toString())
        editor.apply()
    }
}
