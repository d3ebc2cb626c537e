package com.ixvovex.aichitutu.fragment

import com.ixvovex.aichitutu.R
import com.ixvovex.model.base.BaseFragment

/** Tab 教学: the club list above the venue list. */
class VideoFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_video

    override fun initView() {}

    override fun setListener() {}
}
