/*
 * Robolectric checks of scoring and the saved-match list. They cover the football screen's score
 * buttons, saving through the title dialog into the GreenDao table, and the sport each screen
 * stores. They also cover the title bar buttons and MatchActivity listing and swipe-deleting rows.
 */
package com.ixvovex.aichitutu

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.ixvovex.aichitutu.activity.JiFenBallActivity
import com.ixvovex.aichitutu.activity.JiFenFootBallActivity
import com.ixvovex.aichitutu.activity.MatchActivity
import com.ixvovex.model.data.MatchData
import com.ixvovex.model.manager.ThirdLibManager
import com.ixvovex.model.util.LiveDataBus
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlinx.android.synthetic.main.activity_jifen_detail2.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScoringTest {

    /**
     * A getter, so each read uses the session ThirdLibManager holds at that moment.
     */
    private val dao get() = ThirdLibManager.getGreenDaoSession().matchDataDao

    /**
     * A null sport leaves getStringExtra returning null, as for a screen opened without one.
     */
    private fun <T : Activity> screen(type: Class<T>, sport: String? = null): T =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type).putExtra("type", sport))
            .setup().get()

    /**
     * Opens the save dialog, enters the title in its text field and confirms with 确定, idling after
     * each step so the dialog and the save finish.
     */
    private fun JiFenFootBallActivity.save(title: String) {
        tvSave.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        (dialog.withText("") as EditText).setText(title)
        dialog.withText("确定")!!.performClick()
        idle()
    }

    @Test
    fun plusMinusStopAtZeroAndClear() = with(screen(JiFenFootBallActivity::class.java)) {
        // The trace shows C1 and D1 are the minus buttons. A+ twice gives 2, B+ gives 1, A- gives
        // 1 and B- gives 0. The second B- would go negative, so it only toasts, leaving 1:0.
        listOf(tvA1, tvA1, tvB1, tvC1, tvD1, tvD1).forEach { it.performClick() }
        assertEquals("再减就是负数了！", ShadowToast.getTextOfLatestToast())
        assertEquals("1:0", "${tvA.text}:${tvB.text}")
        tvClear.performClick()
        assertEquals("0:0", "${tvA.text}:${tvB.text}")
    }

    @Test
    fun saveStoresTheMatchAndClosesTheScreen() = with(screen(JiFenFootBallActivity::class.java)) {
        listOf(tvA1, tvA1, tvB1).forEach { it.performClick() }
        save("决赛")
        val match = dao.loadAll().single()
        // The stored score is "a:b", here 2:1 from two A clicks and one B click, beside the
        // screen's sport and the dialog title.
        assertEquals(listOf("足球", "决赛", "2:1"), listOf(match.type, match.title, match.score))
        // Only the time's shape is checked, since its value depends on the clock.
        assertTrue(match.time!!.matches(Regex("""\d{4}-\d\d-\d\d \d\d:\d\d:\d\d""")))
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(isFinishing)
    }

    @Test
    fun emptyTitleStoresNothing() = with(screen(JiFenFootBallActivity::class.java)) {
        save("")
        assertEquals(0, dao.loadAll().size)
        assertEquals("请填入比赛标题", ShadowToast.getTextOfLatestToast())
        assertFalse(isFinishing)
    }

    @Test
    fun ballScreenStoresItsSport() {
        // The stored sport comes from the type extra rather than a fixed label.
        screen(JiFenBallActivity::class.java, "网球").save("友谊赛")
        assertEquals("网球", dao.loadAll().single().type)
    }

    @Test
    fun titleBarClosesTheScreenOrOpensTheMatchList() = with(screen(JiFenFootBallActivity::class.java)) {
        titleBar.rightImageButton.performClick()
        assertEquals(MatchActivity::class.java.name, nextStarted()!!.component!!.className)
        titleBar.leftImageButton.performClick()
        assertTrue(isFinishing)
    }

    @Test
    fun matchListShowsStoredMatchesAndDeletesBySwipeMenu() {
        val activity = screen(MatchActivity::class.java)
        idle(3000)
        val empty = activity.findViewById<View>(R.id.ivEmpty)!!
        // With an empty table, the first load shows the empty image.
        assertEquals(View.VISIBLE, empty.visibility)

        // The rows are inserted directly into the table, so the publish_success event is what
        // makes the list reload.
        dao.insert(MatchData(null, "篮球", "周赛", "30:28", "2026-12-01 10:00:00"))
        dao.insert(MatchData(null, "网球", "单打", "6:4", "2026-12-02 10:00:00"))
        LiveDataBus.get().with("publish_success", Boolean::class.java).postValue(true)
        idle(3000)
        assertEquals(View.GONE, empty.visibility)
        val list = activity.findViewById<SwipeRecyclerView>(R.id.mRecyclerView)!!
        assertNotNull(list.withText("篮球  周赛"))

        (list.withText("删除")!!.parent as View).performClick()
        idle(3000)
        assertEquals(listOf("单打"), dao.loadAll().map { it.title })
        assertEquals(1, list.originAdapter.itemCount)
    }
}
