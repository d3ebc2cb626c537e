/*
 * Lists every stored MatchData row from the greenDAO database, with a swipe-to-delete menu on each
 * item. Reloading always goes through the refresh layout. autoRefresh runs at startup, after each
 * "publish_success" bus event and after each delete, and the refresh listener then re-queries the
 * whole table. The list field keeps the last query result, because the delete handler uses it to
 * turn a clicked position into an entity.
 */
package com.ixvovex.aichitutu.fragment

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.crush.greendao.MatchDataDao
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.adapter.MatchAdapter
import com.ixvovex.model.base.BaseFragment
import com.ixvovex.model.data.MatchData
import com.ixvovex.model.manager.ThirdLibManager
import com.ixvovex.model.util.LiveDataBus
import kotlinx.android.synthetic.main.fragment_club.*

class MatchFragment : BaseFragment() {
    var type: String = ""
    override fun getLayoutId(): Int = R.layout.fragment_club
    private val mAdapter = MatchAdapter(ArrayList())
    // The DAO is taken from the shared greenDAO session when the fragment is constructed, before
    // any view exists.
    private val dao: MatchDataDao = ThirdLibManager.getGreenDaoSession().matchDataDao

    override fun initLiveDataBus() {
    }

    override fun initView() {
        titleBar.centerTextView.text = "比分列表"
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator)
        mRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mRefreshLayout.autoRefresh()
        // Because the fragment is the lifecycle owner here, each "publish_success" post triggers a
        // full reload while the fragment is active.
        LiveDataBus.get().with("publish_success", Boolean::class.java).observe(this) {
            mRefreshLayout.autoRefresh()
        }
    }

    override fun setListener() {
        mRefreshLayout.setOnRefreshListener {
            getData()
        }
    }


    // This field must be the same list that was last handed to the adapter, so that adapter
    // positions index the correct entity when deleting.
    private var list: List<MatchData> = ArrayList()
    private fun getData() {
        // The query builder has no conditions, so it returns every row. The empty-state image is
        // then switched from that result.
        list = dao.queryBuilder().list().toMutableList()
        if (list.isEmpty()) {
            ivEmpty.visibility = View.VISIBLE
        } else {
            ivEmpty.visibility = View.GONE
        }
        mAdapter.setNewData(list)
        mRefreshLayout.finishRefresh()
    }
    private val swipeMenuCreator = object : SwipeMenuCreator {
        override fun onCreateMenu(
            swipeLeftMenu: SwipeMenu,
            swipeRightMenu: SwipeMenu,
            viewType: Int
        ) {
            // Each delete button is 70 dp wide, using the dp_70 dimension in pixels, and matches
            // the item's height.
            val width: Int = resources.getDimensionPixelSize(R.dimen.dp_70)
            val height = ViewGroup.LayoutParams.MATCH_PARENT

            // 1.MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2.指定具体的高，比如80;
            // 3.WRAP_CONTENT，自身高度，不推荐;
            val deleteItem = SwipeMenuItem(requireContext()) // 各种文字和图标属性设置。
                .setBackground(R.drawable.menu_selector_red)
                .setImage(R.mipmap.ic_swipe_menu_delete)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(height)
            swipeRightMenu.addMenuItem(deleteItem) // 添加一个按钮到右侧菜单。
        }

    }


    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private val mMenuItemClickListener =
        OnItemMenuClickListener { menuBridge: SwipeMenuBridge, position: Int ->
            // 先关闭菜单。
            menuBridge.closeMenu()

            // Only the right-side menu holds a delete button. The clicked row is removed from the
            // database, and the list is then reloaded instead of being edited in place.
            if (menuBridge.direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                dao.delete(list[position])
                mRefreshLayout.autoRefresh()
            }
        }
}
