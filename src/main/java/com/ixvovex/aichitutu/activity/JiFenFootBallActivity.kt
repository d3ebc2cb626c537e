/*
 * Keeps a two-sided score for one match and saves it as a MatchData record. The plus and minus
 * buttons change the counters a and b and copy them into tvA and tvB, and minus refuses to go
 * below zero. Saving asks for a title in a dialog and writes the record through the GreenDAO
 * MatchDataDao taken from ThirdLibManager in initView. It then posts publish_success on
 * LiveDataBus and closes the screen. Subclasses can override sportType to reuse the same flow
 * under another title and sport label.
 */
package com.ixvovex.aichitutu.activity

import android.text.InputType
import com.crush.greendao.MatchDataDao
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.xuexiang.xui.widget.toast.XToast
import com.ixvovex.aichitutu.R
import com.ixvovex.aichitutu.util.CalendarUtil
import com.ixvovex.model.base.BaseActivity
import com.ixvovex.model.data.MatchData
import com.ixvovex.model.manager.ThirdLibManager
import com.ixvovex.model.util.ARouterUtil
import com.ixvovex.model.util.LiveDataBus
import kotlinx.android.synthetic.main.activity_jifen_detail2.*

open class JiFenFootBallActivity : BaseActivity() {

    /** The sport that a saved match is stored under. */
    protected open val sportType: String
        get() = "足球"

    // Scores of the two sides; they start at 0 for each activity instance and exist only in memory
    // until saved.
    private var a = 0
    private var b = 0

    override fun initView() {
        mDao = ThirdLibManager.getGreenDaoSession().matchDataDao
        titleBar.centerTextView.text = sportType

        tvA1.setOnClickListener {
            a += 1
            tvA.text = a.toString()
        }
        tvB1.setOnClickListener {
            b += 1
            tvB.text = b.toString()
        }
        tvC1.setOnClickListener {
            // Checked before decrementing, so a counter at 0 stays 0 and only an error toast is
            // shown.
            if (a - 1 < 0) {
                XToast.error(this, "再减就是负数了！").show()
                return@setOnClickListener
            }
            a -= 1
            tvA.text = a.toString()
        }
        tvD1.setOnClickListener {
            if (b - 1 < 0) {
                XToast.error(this, "再减就是负数了！").show()
                return@setOnClickListener
            }
            b -= 1
            tvB.text = b.toString()
        }
        tvClear.setOnClickListener {
            a = 0
            b = 0
            tvA.text = a.toString()
            tvB.text = b.toString()
        }
        tvSave.setOnClickListener {
            val dialogBuilder = QMUIDialog.EditTextDialogBuilder(this)
            dialogBuilder.setTitle("比赛标题")
                .setPlaceholder("在此输入比赛标题")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(
                    "取消"
                ) { dialog, _ -> dialog.dismiss() }
                .addAction("确定") { dialog, _ ->
                    val text =
                        dialogBuilder.editText.text
                    // An empty title keeps the dialog open and shows an error toast instead of
                    // saving.
                    if (text.isNotEmpty()) {
                        // The score is stored as one string, so a=3 and b=1 give "3:1", stamped
                        // with the current time from CalendarUtil.
                        val data = MatchData(
                            null,
                            sportType,
                            text.toString(),
                            "$a:$b",
                            CalendarUtil.getNowDateTime()
                        )
                        // If mDao is null the insert is skipped, yet the success toast and the
                        // event below still run.
                        mDao?.insertOrReplace(data)
                        XToast.success(this, "保存成功").show()
                        // Broadcasts the save on the publish_success channel before this screen is
                        // closed.
                        LiveDataBus.get().with("publish_success", Boolean::class.java)
                            .postValue(true)
                        dialog.dismiss()
                        finish()
                    } else XToast.error(this, "请填入比赛标题").show()
                }
                .create().show()
        }
    }

    override fun setListener() {
        super.setListener()
        titleBar.leftImageButton.setOnClickListener {
            finish()
        }
        titleBar.rightImageButton.setOnClickListener {
            //跳转至赛事列表
            ARouterUtil.toMatchActivity()
        }
    }

    private var mDao: MatchDataDao? = null

    override fun initData() {
    }

    override fun getLayoutId(): Int =
        R.layout.activity_jifen_detail2
}
