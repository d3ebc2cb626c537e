/*
 * Hosts four bottom-tab pages in a ViewPager2 and offers a bottom sheet for opening a new scoring
 * screen. The page order in mFragmentList drives three things at once: the adapter positions, the
 * tab index used by the MagicIndicator navigator, and the page numbers used by the LiveDataBus
 * observers. Tab labels and icons come from three parallel lists indexed by the same position, so
 * these four lists must keep the same length and order. Page changes come only from tab taps and
 * bus events, because swiping is turned off.
 */
package com.ixvovex.aichitutu.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gyf.immersionbar.ImmersionBar
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.fragment.FirstFragment
import com.ixvovex.aichitutu.fragment.MatchFragment
import com.ixvovex.aichitutu.fragment.VideoFragment
import com.ixvovex.model.base.BaseActivity
import com.ixvovex.model.base.BaseFragment
import com.ixvovex.model.fragment.MineFragment
import com.ixvovex.model.util.LiveDataBus
import com.ixvovex.model.util.ViewPager2Helper
import kotlinx.android.synthetic.main.activity_main.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class MainActivity : BaseActivity() {

    /**
     * These page numbers follow the order of mFragmentList: 1 is VideoFragment, 2 MatchFragment,
     * 3 MineFragment. Reordering that list changes which page each event opens.
     */
    override fun initLiveDataBus() {
        // setCurrentItem with smoothScroll false jumps straight to the page without animating
        // through the pages in between.
        LiveDataBus.get().with("more_knowledge", Boolean::class.java).observe(this) {
            mViewPager2.setCurrentItem(2, false)
        }
        LiveDataBus.get().with("more_project", Boolean::class.java).observe(this) {
            mViewPager2.setCurrentItem(3, false)
        }
        LiveDataBus.get().with("more_success", Boolean::class.java).observe(this) {
            mViewPager2.setCurrentItem(1, false)
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .transparentBar()
            .init()
        // The adapter reads mFragmentList only when it is asked for a count or a page. The list
        // can therefore be assigned after this object is built, as long as it is in place before
        // the adapter is attached below.
        mAdapter =
            object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int = mFragmentList.size

                override fun createFragment(position: Int): Fragment = mFragmentList[position]
            }
        // A fragment's position here is its page index everywhere else: tab 0 shows FirstFragment,
        // and so on up to MineFragment at 3.
        mFragmentList = arrayListOf(
            FirstFragment(),
            VideoFragment(),
            MatchFragment(),
            MineFragment()
        )
        ivAdd.setOnClickListener {
            // Item positions run from 0 to 6 in the order added. Positions 0 and 1 open their own
            // activities, 2 to 5 open JiFenBallActivity with the item's label as the type extra,
            // and 6, the last item, starts nothing and only dismisses the sheet.
            BottomSheet.BottomListSheetBuilder(this)
                .setTitle("请选择比赛项目的类型")
                .addItem("足球")
                .addItem("篮球")
                .addItem("羽毛球")
                .addItem("乒乓球")
                .addItem("网球")
                .addItem("其他比赛")
                .addItem("取消")
                .setIsCenter(true)
                .setOnSheetItemClickListener { dialog, itemView, position, tag ->
                    if (position == 0) {
                        //足球
                        startActivity(Intent(this, JiFenFootBallActivity::class.java))
                    }
                    if (position == 1) {
                        //篮球
                        startActivity(Intent(this, JiFenActivity::class.java))
                    }
                    // The extra value is the same string as the sheet item, so JiFenBallActivity
                    // receives exactly the label that was tapped.
                    if (position == 2) {
                        //羽毛球
                        startActivity(
                            Intent(this, JiFenBallActivity::class.java).putExtra(
                                "type",
                                "羽毛球"
                            )
                        )
                    }
                    if (position == 3) {
                        //乒乓球
                        startActivity(
                            Intent(this, JiFenBallActivity::class.java).putExtra(
                                "type",
                                "乒乓球"
                            )
                        )
                    }
                    if (position == 4) {
                        //网球
                        startActivity(
                            Intent(this, JiFenBallActivity::class.java).putExtra(
                                "type",
                                "网球"
                            )
                        )
                    }
                    if (position == 5) {
                        //其他
                        startActivity(
                            Intent(
                                this,
                                JiFenBallActivity::class.java
                            ).putExtra("type", "其他比赛")
                        )
                    }
                    // Runs for every position, including the last item, so the sheet always closes
                    // after a tap.
                    dialog.dismiss()
                }
                .build()
                .show()
        }
        // Attached only after mFragmentList is set, because reading the lateinit list before that
        // would throw.
        mViewPager2.adapter = mAdapter
        // With swipes disabled, the user can move between pages only by tapping a tab or through
        // the bus events above.
        mViewPager2.isUserInputEnabled = false
        // A limit of 4 with four pages keeps every page's view once it has been created, so
        // switching tabs does not rebuild them.
        mViewPager2.offscreenPageLimit = 4
        mMagicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.mine_bar_color))
        val commonNavigator =
            CommonNavigator(this)
        // Adjust mode spreads the four tabs evenly across the bar's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleList.size
            }

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView? {
                // Each call builds a fresh tab view with its own img and textView, which the
                // listener below captures so that selection changes repaint only this tab.
                val commonPagerTitleView =
                    CommonPagerTitleView(
                        context
                    )
                val customLayout =
                    LayoutInflater.from(
                        context
                    ).inflate(R.layout.mine_pager_title_layout, null)
                val img =
                    customLayout.findViewById<ImageView>(R.id.title_img) as ImageView
                val textView =
                    customLayout.findViewById<TextView>(R.id.title_text) as TextView
                textView.text = mTitleList[index]
                // Every tab starts with its normal icon; the selected icon and color are applied
                // only when the navigator reports a selection.
                img.setImageResource(mTabNormal[index])
                commonPagerTitleView.setContentView(customLayout)
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(
                            index: Int,
                            totalCount: Int
                        ) {
                            // index comes from the navigator and equals this tab's position, so
                            // mTabSelect and mTabNormal must have an entry for every title.
                            img.setImageResource(
                                mTabSelect[index]
                            )
                            textView.setTextColor(
                                ContextCompat.getColor(
                                    this@MainActivity,
                                    R.color.base_color
                                )
                            )
                        }

                        override fun onDeselected(
                            index: Int,
                            totalCount: Int
                        ) {
                            img.setImageResource(
                                mTabNormal[index]
                            )
                            textView.setTextColor(
                                ContextCompat.getColor(
                                    this@MainActivity,
                                    R.color.text_color_3
                                )
                            )
                        }

                        // Partial-scroll callbacks are left empty, so icons and colors switch only
                        // on full selection or deselection.
                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {

                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {}
                    }
                // Jumps without animation, matching the bus-driven page changes above.
                commonPagerTitleView.setOnClickListener {
                    mViewPager2.setCurrentItem(index, false)
                }
                return commonPagerTitleView
            }

            // Returning null shows no indicator line under the tabs, so selection is shown only by
            // icon and text color.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        mMagicIndicator.navigator = commonNavigator
        ViewPager2Helper.bind(mMagicIndicator, mViewPager2)
    }

    override fun initData() {}

    override fun setListener() {}

    /**
     * Tab labels, like the two icon lists below, are indexed by page position and must match
     * mFragmentList in length and order.
     */
    private val mTitleList =
        listOf("首页", "教学", "计分", "我的")

    val mTabSelect =
        listOf(
            R.mipmap.tab11, R.mipmap.tab22, R.mipmap.tab44, R.mipmap.tab55
        )

    val mTabNormal =
        listOf(
            R.mipmap.tab1, R.mipmap.tab2, R.mipmap.tab4, R.mipmap.tab5
        )
    private lateinit var mAdapter: FragmentStateAdapter
    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * lateinit because it is filled in initView; reading it before then throws.
     */
    lateinit var mFragmentList: ArrayList<BaseFragment>
}
