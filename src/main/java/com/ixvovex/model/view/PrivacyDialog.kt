/*
 * Shows a privacy consent dialog and reports the user's choice through PrivacyListener.
 */
package com.ixvovex.model.view

import android.content.Context
import androidx.appcompat.app.AlertDialog

class PrivacyDialog(private val context: Context, private val listener: PrivacyListener) {

    interface PrivacyListener {
        fun onCancel()

        fun onAgreed()
    }

    fun show() {
        // setCancelable(false) stops back presses and outside taps from closing it, so the user
        // must pick one of the two buttons to dismiss it.
        AlertDialog.Builder(context)
            .setTitle("隐私政策")
            .setMessage("本应用只在本机保存你记录的比分，不收集个人信息。同意后开始使用。")
            .setCancelable(false)
            .setNegativeButton("不同意") { _, _ -> listener.onCancel() }
            .setPositiveButton("同意") { _, _ -> listener.onAgreed() }
            .show()
    }
}
