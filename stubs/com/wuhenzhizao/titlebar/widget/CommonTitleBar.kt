// Stand-in for the CommonTitleBar library (not served here): a title taken from android:text
// between a left and a right button, each shown once it has a click listener.
package com.wuhenzhizao.titlebar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

class CommonTitleBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val leftImageButton: ImageButton = Button(context)
    val centerTextView = TextView(context)
    val rightImageButton: ImageButton = Button(context)

    private class Button(context: Context) : ImageButton(context) {
        init {
            visibility = GONE
        }

        override fun setOnClickListener(l: OnClickListener?) {
            super.setOnClickListener(l)
            visibility = VISIBLE
        }
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        leftImageButton.setImageResource(android.R.drawable.ic_menu_revert)
        rightImageButton.setImageResource(android.R.drawable.ic_menu_agenda)
        centerTextView.gravity = Gravity.CENTER
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        centerTextView.text = a.getText(0)
        a.recycle()
        addView(leftImageButton)
        addView(centerTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightImageButton)
    }
}
