package com.ixvovex.model.util

import android.content.Intent
import com.ixvovex.aichitutu.activity.MainActivity
import com.ixvovex.aichitutu.activity.MatchActivity
import com.ixvovex.model.manager.ThirdLibManager

object ARouterUtil {

    fun toMainActivity() = start(MainActivity::class.java)

    fun toMatchActivity() = start(MatchActivity::class.java)

    // No caller passes a context, so the screens start from the application's.
    private fun start(activity: Class<*>) = ThirdLibManager.app.startActivity(
        Intent(ThirdLibManager.app, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
