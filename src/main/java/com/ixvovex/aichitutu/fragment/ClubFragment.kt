/*
 * Shows the club list from DataManager in a vertical RecyclerView. It loads the list once during
 * view setup and again on every pull-to-refresh. Both paths replace the adapter's whole data set
 * and then close the refresh indicator.
 */
package com.ixvovex.aichitutu.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.adapter.ClubAdapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.model.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_club.*

class ClubFragment : BaseFragment() {
    private val mAdapter = ClubAdapter(ArrayList())
    override fun getLayoutId(): Int = R.layout.fragment_club

    override fun initView() {
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mAdapter.setNewData(DataManager.getClubList(requireContext()))
        mRefreshLayout.finishRefresh()
    }

    override fun setListener() {
        mRefreshLayout.setOnRefreshListener {
            mAdapter.setNewData(DataManager.getClubList(requireContext()))
            mRefreshLayout.finishRefresh()
        }
    }
}
