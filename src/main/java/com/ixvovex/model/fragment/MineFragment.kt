/*
 * Shows the app's name followed by its version name in one text view, and sets no listeners.
 */
package com.ixvovex.model.fragment

import com.jingewenku.abrahamcaijin.commonutil.AppApplicationMgr
import com.ixvovex.model.R
import com.ixvovex.model.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initView() {
        // The two values are joined with a single space.
        tvVersionName.text =
            AppApplicationMgr.getAppName(requireContext()) + " " + AppApplicationMgr.getVersionName(requireContext())
    }

    override fun setListener() {}
}
