package com.ixvovex.aichitutu

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import appconfig.ConfigServer
import com.ixvovex.model.base.MStartActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket
import java.time.Duration

fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** Opens the launcher activity with the config server answering [config], or with none reachable. */
fun startApp(config: String?, tls: Boolean = true): MStartActivity {
    ConfigServer.useAsProxy(config?.let { ConfigServer(it, tls).apply { start() }.port } ?: ServerSocket(0).use { it.localPort })
    ShadowDialog.reset()
    return Robolectric.buildActivity(MStartActivity::class.java).setup().get()
}

/** Waits, in real and in looper time, for the app to start its next screen. */
fun nextStarted(): Intent? {
    repeat(200) {
        Thread.sleep(20)
        idle(100)
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
    }
    return null
}

/** The first view in this tree that shows the text. */
fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}
