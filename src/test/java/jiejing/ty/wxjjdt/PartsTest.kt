/*
 * Tests smaller pieces apart from screen flows: PromptDialog showing what its handle configures,
 * the throttled click listener sharing one delay across views, and the data binding mapper's
 * lookups by layout id, root view and tag name. A launched start activity serves only as a host or
 * a context.
 */
package jiejing.ty.wxjjdt

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.priderex.map.DongStartActivity
import com.renlenix.streetscenes.DataBinderMapperImpl
import com.renlenix.streetscenes.databinding.ActivityAboutBindingImpl
import com.renlenix.streetscenes.name.setThrottledClickListener
import com.solretor.PromptDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class PartsTest : AppTest() {
    /**
     * Builds a PromptDialog whose ConfirmHandle hands its builder to configure, shows it in a new
     * transaction on a fresh start activity and idles so the dialog's view exists.
     */
    private fun showPrompt(configure: (PromptDialog.PromptBuilder) -> Unit): PromptDialog {
        val dialog = PromptDialog().setConfirmHandle(object : PromptDialog.ConfirmHandle {
            override fun configure(v: PromptDialog.PromptBuilder) = configure(v)
        })
        dialog.showDialog(launch(DongStartActivity::class.java).supportFragmentManager.beginTransaction())
        idle()
        return dialog
    }

    @Test
    fun promptDialogShowsWhatItsHandleSetsAndDismisses() {
        val dialog = showPrompt { it.setTitleText("标题").setMsgText("内容").setConfirmText("好").setCancelVisible(true) }
        val root = dialog.requireView()
        assertEquals("标题", root.findViewById<TextView>(R.id.prompt_title).text)
        assertEquals("内容", root.findViewById<TextView>(R.id.prompt_msg).text)
        assertEquals("好", root.findViewById<TextView>(R.id.prompt_confirm).text)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.prompt_cancel).visibility)
        // With the default handlers, cancel dismisses the dialog.
        click(root.findViewById(R.id.prompt_cancel))
        assertFalse(dialog.isAdded)

        var confirmed = false
        // Replacing the confirm button's listener drops the default dismissal, so the dialog stays
        // added after the click; cancel stays hidden when it was not made visible.
        val replaced = showPrompt { builder -> builder.confirmButton.setOnClickListener { confirmed = true } }
        assertEquals(View.GONE, replaced.requireView().findViewById<View>(R.id.prompt_cancel).visibility)
        click(replaced.requireView().findViewById(R.id.prompt_confirm))
        assertTrue(confirmed)
        assertTrue(replaced.isAdded)
    }

    @Test
    fun throttledClicksShareOneDelay() {
        // Two views, each on its own activity and each with its own listener.
        val views = List(2) { View(launch(DongStartActivity::class.java)) }
        var clicks = 0
        views.forEach { view -> view.setThrottledClickListener { clicks++ } }
        click(views[0])
        // Both clicks come within the delay of the first, so neither counts, even the one on the
        // other view: the delay is shared across views.
        views[0].performClick()
        views[1].performClick()
        assertEquals(1, clicks)
        // click() sleeps past the delay first, so this click counts.
        click(views[1])
        assertEquals(2, clicks)
    }

    @Test
    fun mapperBindsTaggedRootsOnly() {
        val mapper = DataBinderMapperImpl()
        val activity = launch(DongStartActivity::class.java)
        val about = LayoutInflater.from(activity).inflate(R.layout.activity_about, null)
        // A root inflated from the about layout is bound to its generated implementation class.
        assertTrue(mapper.getDataBinder(null, about, R.layout.activity_about) is ActivityAboutBindingImpl)
        // The same root with another layout id throws IllegalArgumentException, while a view
        // without a tag throws a plain RuntimeException, which the exact class check below
        // requires.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, about, R.layout.activity_login) }
        val untagged = assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, View(activity), R.layout.activity_login) }
        assertEquals(RuntimeException::class.java, untagged.javaClass)
        // A layout id the mapper does not bind gives null, and so does the array form for the
        // about layout.
        assertNull(mapper.getDataBinder(null, about, R.layout.item_spot))
        assertNull(mapper.getDataBinder(null, arrayOf(about), R.layout.activity_about))
        // Tag names map to layout ids, unknown or null names give 0, and BR id 0 converts to _all.
        assertEquals(R.layout.activity_about, mapper.getLayoutId("layout/activity_about_0"))
        assertEquals(0, mapper.getLayoutId("layout/item_spot_0"))
        assertEquals(0, mapper.getLayoutId(null))
        assertEquals("_all", mapper.convertBrIdToString(0))
    }
}
