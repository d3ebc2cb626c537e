// Stand-in for XUI's BottomSheet (not served here): a dialog at the bottom of the screen that
// lists its items under a title and reports the tapped item's position.
package com.xuexiang.xui.widget.dialog.bottomsheet

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class BottomSheet(context: Context) : Dialog(context) {

    fun interface OnSheetItemClickListener {
        fun onClick(dialog: BottomSheet, itemView: View, position: Int, tag: String)
    }

    class BottomListSheetBuilder(private val context: Context) {
        /**
         * Row 0 holds the title, and it is always added, left blank until setTitle is called; the
         * library leaves out a title that is empty.
         */
        private val rows = arrayListOf("")
        private var gravity = Gravity.START
        private var listener: OnSheetItemClickListener? = null

        fun setTitle(title: String) = apply { rows[0] = title }
        fun addItem(item: String) = apply { rows.add(item) }
        fun setIsCenter(isCenter: Boolean) = apply { if (isCenter) gravity = Gravity.CENTER }
        fun setOnSheetItemClickListener(listener: OnSheetItemClickListener) = apply { this.listener = listener }

        fun build(): BottomSheet {
            val dialog = BottomSheet(context)
            val list = LinearLayout(context)
            list.orientation = LinearLayout.VERTICAL
            rows.forEachIndexed { index, text ->
                val row = TextView(context)
                row.text = text
                row.gravity = gravity
                row.setPadding(48, 36, 48, 36)
                if (index > 0) row.setOnClickListener { listener?.onClick(dialog, it, index - 1, text) }
                list.addView(row, LinearLayout.LayoutParams(-1, -2))
            }
            dialog.setContentView(list)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setLayout(-1, -2)
            return dialog
        }
    }
}
