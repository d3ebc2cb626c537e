// Stand-in for XUI's XToast (not served here): plain Android toasts that show the text.
package com.xuexiang.xui.widget.toast

import android.content.Context
import android.widget.Toast

object XToast {
    fun success(context: Context, text: CharSequence): Toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)

    fun error(context: Context, text: CharSequence): Toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
}
