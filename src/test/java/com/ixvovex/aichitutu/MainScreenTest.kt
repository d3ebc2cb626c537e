/*
 * Robolectric checks of the main screen. Tab taps and bus events move the pager, and the add sheet
 * and home tiles open the scoring screens with the right sport extra. The club and venue lists
 * under the second page reload from the data file.
 */
package com.ixvovex.aichitutu

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ixvovex.aichitutu.activity.JiFenActivity
import com.ixvovex.aichitutu.activity.JiFenBallActivity
import com.ixvovex.aichitutu.activity.MainActivity
import com.ixvovex.aichitutu.activity.MatchActivity
import com.ixvovex.aichitutu.adapter.TwoLineAdapter
import com.ixvovex.aichitutu.fragment.ClubFragment
import com.ixvovex.aichitutu.fragment.VenueFragment
import com.ixvovex.aichitutu.fragment.VideoFragment
import com.ixvovex.model.util.LiveDataBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlinx.android.synthetic.main.activity_main.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * JUnit makes a new test instance per method, so every test starts from a freshly set-up
     * MainActivity after idle().
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    /**
     * Checks that the next started intent targets the expected class and carries the expected type
     * extra. A null expectation means the extra is absent, since getStringExtra returns null then.
     */
    private fun assertOpens(id: Int, screen: Class<*>, type: String?) {
        activity.findViewById<View>(id)!!.performClick()
        val intent = nextStarted()!!
        assertEquals(screen.name, intent.component!!.className)
        assertEquals(type, intent.getStringExtra("type"))
    }

    private fun tab(index: Int) = activity.mMagicIndicator.navigator!!.getChildAt(index)

    /**
     * Reads the resource each tab's image was created from, so selected and unselected icons can
     * be told apart.
     */
    private fun icon(index: Int) = shadowOf(tab(index).findViewById<ImageView>(R.id.title_img)!!.drawable).createdFromResId

    @Test
    fun tabTapShowsThePageAndItsSelectedIcon() {
        tab(2).performClick()
        assertEquals(2, activity.mViewPager2.currentItem)
        assertEquals(listOf(R.mipmap.tab1, R.mipmap.tab44), listOf(icon(0), icon(2)))
        val color = tab(2).findViewById<TextView>(R.id.title_text)!!.currentTextColor
        assertEquals(ContextCompat.getColor(activity, R.color.base_color), color)
    }

    @Test
    fun busEventsSwitchThePage() {
        // Each event maps to a page: more_knowledge to 2, more_project to 3 and more_success to 1.
        // postValue is delivered on the main looper, so idle runs before each check.
        for ((event, page) in listOf("more_knowledge" to 2, "more_project" to 3, "more_success" to 1)) {
            LiveDataBus.get().with(event, Boolean::class.java).postValue(true)
            idle()
            assertEquals(page, activity.mViewPager2.currentItem)
        }
    }

    @Test
    fun sheetItemsOpenTheirScoringScreen() {
        // The sheet is reopened for each item. Choosing a sport and choosing cancel must both
        // close it, but only the sport starts an activity.
        for (item in listOf("羽毛球", "取消")) {
            activity.ivAdd.performClick()
            val sheet = ShadowDialog.getLatestDialog() as BottomSheet
            sheet.window!!.decorView.withText(item)!!.performClick()
            assertFalse(sheet.isShowing)
        }
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(JiFenBallActivity::class.java.name to "羽毛球", intent.component!!.className to intent.getStringExtra("type"))
        // Cancel started nothing, so after the one sport intent the queue is empty.
        assertNull(shadowOf(activity.application).nextStartedActivity)
    }

    @Test
    fun homeTilesOpenTheirScoringScreenAndTheHistory() {
        // ivC1 sends no type because its screen has a fixed sport, while ivC3 names its sport in
        // the extra.
        assertOpens(R.id.ivC1, JiFenActivity::class.java, null)
        assertOpens(R.id.ivC3, JiFenBallActivity::class.java, "乒乓球")
        assertOpens(R.id.tvHistory, MatchActivity::class.java, null)
    }

    @Test
    fun clubAndVenueListsShowTheDataFileAfterARefresh() {
        // Page 1 holds VideoFragment, whose child fragments host the club and venue lists.
        activity.mViewPager2.setCurrentItem(1, false)
        idle()
        val video = activity.supportFragmentManager.fragments.first { it is VideoFragment }
        for ((type, count) in listOf(ClubFragment::class.java to 3, VenueFragment::class.java to 2)) {
            val view = video.childFragmentManager.fragments.first { type.isInstance(it) }.requireView()
            val adapter = view.findViewById<SwipeRecyclerView>(R.id.mRecyclerView)!!.originAdapter as TwoLineAdapter<*>
            // Emptying the adapter first means the count can only come back through the refresh,
            // which should give 3 clubs and 2 venues.
            adapter.setNewData(emptyList())
            view.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)!!.autoRefresh()
            idle(3000)
            assertEquals(count, adapter.itemCount)
        }
    }
}
