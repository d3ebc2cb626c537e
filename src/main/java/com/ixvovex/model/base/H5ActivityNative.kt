package com.ixvovex.model.base

import android.view.View
import kotlinx.android.synthetic.main.activity_h5.*

/** 原生封装网页: the page inside the app's own title bar, whose back button closes it. */
class H5ActivityNative : H5Activity() {

    override fun initView() {
        super.initView()
        titleBar.visibility = View.VISIBLE
        titleBar.leftImageButton.setOnClickListener { finish() }
    }
}
