/*
 * Robolectric tests of the app's start flow. The first test refuses and then accepts the privacy
 * dialog, checking the stored flags and the map screen that opens. The second stores consent and
 * checks that the saved name and password decide the login state after a start. The third checks
 * the tag on DongStartActivity's binding root. answerPrivacy and startToMain hold the steps the
 * tests repeat.
 */
package jiejing.ty.wxjjdt

import android.content.DialogInterface
import android.widget.ImageView
import android.widget.TextView
import com.priderex.map.DongMapFirstActivity
import com.priderex.map.DongStartActivity
import com.priderex.map.PrideRexStartActivity
import com.renlenix.internet.CacheUtils
import com.renlenix.internet.util.SharePreferenceUtils
import com.renlenix.streetscenes.dialog.PrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class StartTest : AppTest() {
    private fun answerPrivacy(which: Int) {
        (ShadowDialog.getLatestDialog() as PrivacyDialog).getButton(which).performClick()
        // Callers assert right after answering, so idle() follows the click.
        idle()
    }

    private fun startToMain(): PrideRexStartActivity {
        val splash = launch(PrideRexStartActivity::class.java)
        // Polls rather than checking once, since the next activity need not be started by the time
        // launch returns.
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertTrue(splash.isFinishing)
        return splash
    }

    @Test
    fun firstStartAsksForConsent() {
        val refused = launch(PrideRexStartActivity::class.java)
        answerPrivacy(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(refused.isFinishing)
        // Refusing finishes the splash without storing consent.
        assertEquals(false, SharePreferenceUtils.get("IS_READ_PRIVACY", false))

        val splash = launch(PrideRexStartActivity::class.java)
        assertEquals("卫星街景地图", splash.findViewById<TextView>(R.id.tvAppName).text)
        assertEquals(R.mipmap.ic_launcher, shadowOf(splash.findViewById<ImageView>(R.id.ivIcon).drawable).createdFromResId)
        answerPrivacy(DialogInterface.BUTTON_POSITIVE)
        waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(true, SharePreferenceUtils.get("IS_READ_PRIVACY", false))
        assertEquals(true, SharePreferenceUtils.get("NEED_PAY", false))
        assertEquals(0, next(splash, DongMapFirstActivity::class.java).viewBinding.viewPager.currentItem)
    }

    @Test
    fun laterStartLogsInWithTheStoredPassword() {
        SharePreferenceUtils.put("IS_READ_PRIVACY", true)
        started(startToMain(), DongMapFirstActivity::class.java)
        // With consent already stored, no privacy dialog is shown.
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(CacheUtils.isLogin())

        CacheUtils.setUserNamePassword("amy", "secret")
        started(startToMain(), DongMapFirstActivity::class.java)
        assertTrue(CacheUtils.isLogin())

        // exitLogin clears the login from the previous start, so the false below can come only
        // from the wrong password.
        CacheUtils.exitLogin()
        // ApiServer keeps the first password each name logs in with, so "wrong" no longer matches
        // "secret" and the login gets code 400.
        CacheUtils.setUserNamePassword("amy", "wrong")
        started(startToMain(), DongMapFirstActivity::class.java)
        assertFalse(CacheUtils.isLogin())
    }

    @Test
    fun dongStartActivityUsesItsOwnLayout() {
        assertEquals("layout/activity_dong_start_0", launch(DongStartActivity::class.java).viewBinding.root.tag)
    }
}
