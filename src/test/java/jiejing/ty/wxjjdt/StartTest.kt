package jiejing.ty.wxjjdt

import android.widget.ImageView
import android.widget.TextView
import com.priderex.map.DongMapFirstActivity
import com.priderex.map.PrideRexStartActivity
import com.renlenix.streetscenes.dialog.PrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.content.DialogInterface

class StartTest : AppTest() {
    @Test
    fun firstStartAgreedOpensMain() {
        val splash = launch(PrideRexStartActivity::class.java)
        assertEquals("卫星街景地图", splash.findViewById<TextView>(R.id.tvAppName).text)
        assertEquals(R.mipmap.ic_launcher, shadowOf(splash.findViewById<ImageView>(R.id.ivIcon).drawable).createdFromResId)
        val dialog = ShadowDialog.getLatestDialog() as PrivacyDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        next(splash, DongMapFirstActivity::class.java)
    }
}
