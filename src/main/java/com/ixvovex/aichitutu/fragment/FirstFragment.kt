/*
 * Builds the home screen: a banner sized to the screen, six equal-width scoring tiles, a history
 * link and a club list. Each tile opens a scoring activity. The last four tiles share
 * JiFenBallActivity and tell it apart only by the "type" extra. The club list is filled in
 * initData, separately from the layout work in initView.
 */
package com.ixvovex.aichitutu.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.xuexiang.xui.utils.DensityUtils
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.activity.JiFenActivity
import com.ixvovex.aichitutu.activity.JiFenBallActivity
import com.ixvovex.aichitutu.activity.JiFenFootBallActivity
import com.ixvovex.aichitutu.adapter.ClubAdapter
import com.ixvovex.aichitutu.data.DataManager
import com.ixvovex.model.base.BaseFragment
import com.ixvovex.model.util.ARouterUtil
import com.ixvovex.model.util.ScreenUtil
import kotlinx.android.synthetic.main.fragment_first.*
import me.drakeet.multitype.Items

class FirstFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_first
    var items = Items()
    override fun initView() {
        // The banner keeps a fixed 2.3:1 width-to-height ratio. For example, a 1080 px wide screen
        // gives 1080 / 2.3 ≈ 469.6, truncated to 469 px.
        val height = ScreenUtil.getScreenWidth(requireContext()) / 2.3f
        ScreenUtil.setViewHeight(ivBanner, height.toInt())
        // Three tiles share a row, so 36 dp of total spacing is removed before dividing by three.
        // At density 3 on a 1080 px screen, that is (1080 − 108) / 3 = 324 px per tile.
        val width =
            (ScreenUtil.getScreenWidth(requireContext()) - DensityUtils.dp2px(12 * 3f)) / 3f
        ScreenUtil.setViewLay(ivC1, width.toInt())
        ScreenUtil.setViewLay(ivC2, width.toInt())
        ScreenUtil.setViewLay(ivC3, width.toInt())
        ScreenUtil.setViewLay(ivC4, width.toInt())
        ScreenUtil.setViewLay(ivC5, width.toInt())
        ScreenUtil.setViewLay(ivC6, width.toInt())
        ivC1.setOnClickListener {
            startActivity(Intent(requireContext(), JiFenActivity::class.java))
        }
        ivC2.setOnClickListener {
            startActivity(Intent(requireContext(), JiFenFootBallActivity::class.java))
        }
        // The same activity is reused for several ball sports, and it reads the "type" string
        // extra to decide which match it scores.
        ivC3.setOnClickListener {
            startActivity(Intent(requireContext(), JiFenBallActivity::class.java).putExtra("type", "乒乓球"))
        }
        ivC4.setOnClickListener {
            startActivity(Intent(requireContext(), JiFenBallActivity::class.java).putExtra("type", "羽毛球"))
        }
        ivC5.setOnClickListener {
            startActivity(Intent(requireContext(), JiFenBallActivity::class.java).putExtra("type", "网球"))
        }
        ivC6.setOnClickListener {
            startActivity(Intent(requireContext(), JiFenBallActivity::class.java).putExtra("type", "其他比赛"))
        }
        tvHistory.setOnClickListener {
            ARouterUtil.toMatchActivity()
        }
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = mClubAdapter

    }

    /**
     * This property is initialised when the fragment is constructed, so it already exists when
     * initView attaches it, even though it is declared further down.
     */
    private val mClubAdapter = ClubAdapter(ArrayList())

    override fun initData() {
        mClubAdapter.setNewData(DataManager.getClubList(requireContext()))
    }

    override fun setListener() {
    }
}
