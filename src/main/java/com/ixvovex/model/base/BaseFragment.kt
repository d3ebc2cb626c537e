/*
 * Template for fragments. The view is inflated from getLayoutId, and once it exists four setup
 * hooks run in a fixed order; only getLayoutId, initView and setListener must be overridden.
 */
package com.ixvovex.model.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun setListener()

    open fun initData() {}

    open fun initLiveDataBus() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    // The synthetic view properties read getView(), so the steps run once onCreateView has returned.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These hooks run on every view creation, so a fragment coming back from the back stack
        // repeats the whole setup.
        initView()
        initData()
        setListener()
        initLiveDataBus()
    }
}
