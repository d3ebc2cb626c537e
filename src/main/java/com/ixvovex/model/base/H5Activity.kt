package com.ixvovex.model.base

import android.webkit.WebViewClient
import com.ixvovex.model.R
import kotlinx.android.synthetic.main.activity_h5.*

/** Shows the page at the extra "url" in a WebView. */
open class H5Activity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_h5

    override fun initView() {
        mWebView.webViewClient = WebViewClient()
        mWebView.settings.javaScriptEnabled = true
        mWebView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    override fun initData() {}
}
