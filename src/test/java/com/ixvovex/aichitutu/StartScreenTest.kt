/*
 * Robolectric checks of the start flow. Refusing privacy closes the app, while accepting it is
 * remembered so the next start skips the dialog. The config answer decides between MainActivity,
 * H5Activity and H5ActivityNative.
 */
package com.ixvovex.aichitutu

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.ixvovex.aichitutu.activity.MainActivity
import com.ixvovex.model.base.H5Activity
import com.ixvovex.model.base.H5ActivityNative
import kotlinx.android.synthetic.main.activity_h5.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartScreenTest {

    /**
     * Presses the given button of the latest dialog, then lets the posted work run.
     */
    private fun answerPrivacy(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    @Test
    fun refusingConsentClosesTheApp() {
        val activity = startApp(null)
        answerPrivacy(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun consentIsKeptAndNoReachableConfigOpensTheMainScreen() {
        val activity = startApp(null)
        answerPrivacy(DialogInterface.BUTTON_POSITIVE)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(activity.isFinishing)
        // The second start finds consent stored, so no dialog appears and MainActivity opens
        // directly.
        startApp(null)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun wapConfigOverTlsOpensTheWebPage() {
        // isWap "1" with a wapUrl opens H5Activity, with the url passed as an extra.
        startApp("""{"isWap":"1","wapUrl":"http://example.org/a"}""")
        answerPrivacy(DialogInterface.BUTTON_POSITIVE)
        val web = nextStarted()!!
        assertEquals(H5Activity::class.java.name, web.component!!.className)
        assertEquals("http://example.org/a", web.getStringExtra("url"))

        // Adding webType "1" picks H5ActivityNative instead, and no privacy answer is needed
        // because consent was stored above.
        val activity = startApp("""{"isWap":"1","wapUrl":"http://example.org/b","webType":"1"}""")
        val native = nextStarted()!!
        assertEquals(H5ActivityNative::class.java.name, native.component!!.className)
        assertTrue(activity.isFinishing)

        // Starting the page from the recorded intent shows that the url reaches the WebView and
        // that the title bar's left button closes it.
        val page = Robolectric.buildActivity(H5ActivityNative::class.java, native).setup().get()
        assertEquals("http://example.org/b", shadowOf(page.mWebView).lastLoadedUrl)
        page.titleBar.leftImageButton.performClick()
        assertTrue(page.isFinishing)

        // With tls = false, the same wap config leads to MainActivity instead.
        startApp("""{"isWap":"1","wapUrl":"http://example.org/c"}""", tls = false)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
