// Stand-in for XUI's RotateLoadingView (not served here): the platform's spinning progress view.
package com.xuexiang.xui.widget.progress.loading

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class RotateLoadingView(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs)
