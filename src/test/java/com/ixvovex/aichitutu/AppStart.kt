/*
 * Robolectric runner that starts the app, accepts the privacy dialog and opens whichever screen
 * the start flow launched. It then prints that screen's class, any url extra and its visible
 * texts. It asserts nothing, so it serves for inspecting start-up by hand.
 */
package com.ixvovex.aichitutu

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The README's start, left out of the tests; -Dconfig=<file> has the config server answer with that JSON. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class AppStart {

    private fun texts(view: View): List<String> = when {
        // A hidden view, or one with no part on screen, is dropped together with its children, so
        // only what a user could see is printed.
        view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        startApp(System.getProperty("config")?.let { File(it).readText() })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val next = nextStarted()!!
        // The recorded intent is replayed into a real activity with its extras, since Robolectric
        // only records that an activity was started.
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        idle(1000)
        println("${screen.javaClass.simpleName} ${next.getStringExtra("url") ?: ""}")
        println(texts(screen.window.decorView).filter { it.isNotBlank() }.joinToString(" | "))
    }
}
