/*
 * Walks a first launch and prints the texts each screen shows: the splash screen and its privacy
 * dialog, then, after agreeing, the main screen once street spots have loaded, and the latest
 * dialog there. Texts are collected by walking the view tree depth first, skipping views that are
 * hidden or have no visible area.
 */
package jiejing.ty.wxjjdt

import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.priderex.map.DongMapFirstActivity
import com.priderex.map.PrideRexStartActivity
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README): starts the app from its launcher activity in Robolectric, with the
 * stand-in API server running, agrees to the privacy policy and prints the texts that each screen and
 * dialog shows on the screen.
 */
class StartApp : AppTest() {
    @Test
    fun start() {
        val splash = launch(PrideRexStartActivity::class.java)
        show("启动页", splash.window.decorView)
        val privacy = ShadowDialog.getLatestDialog() as AlertDialog
        show("对话框", privacy.window!!.decorView)
        // Agreeing lets the splash screen move on, which happens asynchronously, so the test waits
        // for a started intent before launching it.
        privacy.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val main = next(splash, DongMapFirstActivity::class.java)
        // A street list that is not there yet counts as zero rows.
        waitFor { main.findViewById<ViewGroup>(R.id.streetList)?.childCount ?: 0 > 0 }
        show("主页", main.window.decorView)
        show("对话框", ShadowDialog.getLatestDialog().window!!.decorView)
    }

    private fun show(title: String, view: View) {
        println("== $title")
        texts(view).forEach { println(it) }
    }

    private fun texts(view: View): List<String> = when {
        // getGlobalVisibleRect returns false for a view with no visible area, which drops clipped
        // or zero-size views together with their children.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        // Blank texts are dropped so that empty labels print nothing.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
