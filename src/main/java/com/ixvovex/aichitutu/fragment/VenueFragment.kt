/*
 * Shows venues from DataManager in a vertical RecyclerView with pull-to-refresh. Every load
 * replaces the adapter's whole list.
 */
package com.ixvovex.aichitutu.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.adapter.VenueAdapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.model.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_club.*

class VenueFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_club
    private val mAdapter = VenueAdapter(ArrayList())
    override fun initView() {
        titleBar.centerTextView.text = "场馆"
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter.setNewData(DataManager.getVenueList(requireContext()))
        // The list is already set just above this line. The automatic refresh then loads it a
        // second time through the listener registered in setListener, which also ends the refresh
        // animation.
        mRefreshLayout.autoRefresh()
    }

    override fun setListener() {
        mRefreshLayout.setOnRefreshListener {
            mAdapter.setNewData(DataManager.getVenueList(requireContext()))
            mRefreshLayout.finishRefresh()
        }
    }
}
