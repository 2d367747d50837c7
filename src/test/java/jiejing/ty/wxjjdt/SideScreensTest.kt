/*
 * Checks the screens opened from the drawer and from the personal center, sending feedback, the
 * privacy dialog's links on the splash screen, sharing and the about page. Started intents are
 * checked by class, and only those whose content matters are then launched by hand.
 */
package jiejing.ty.wxjjdt

import android.content.Intent
import com.priderex.map.DongMapFirstActivity
import com.priderex.map.PersonalCenterActivity
import com.priderex.map.PrideRexStartActivity
import com.renlenix.streetscenes.fragment.MineFragment
import com.renlenix.streetscenes.ui.me.UserAgreementActivity
import com.solretor.AboutActivity
import com.solretor.FirstWorldFragment
import com.solretor.InviteActivity
import com.solretor.OpinionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SideScreensTest : AppTest() {
    /**
     * Launches the agreement screen with the given intent and returns its title, which the
     * intent's extras decide.
     */
    private fun agreementTitle(intent: Intent) =
        launch(UserAgreementActivity::class.java, intent).viewBinding.tvTitle.text.toString()

    @Test
    fun drawerAndMineOpenTheSideScreens() {
        val main = launch(DongMapFirstActivity::class.java)
        val center = launch(PersonalCenterActivity::class.java)
        val mine = (center.supportFragmentManager.findFragmentById(R.id.frameContent) as MineFragment).viewBinding
        val drawer = main.viewBinding
        // The same five entries are checked on both hosts, in the same order.
        for ((host, screens) in listOf(
            main to listOf(drawer.ivFeedback, drawer.ivShare, drawer.ivAbout, drawer.ivUserAgreement, drawer.ivPrivacy),
            center to listOf(mine.ivFeedback, mine.ivShare, mine.ivAbout, mine.ivUserAgreement, mine.ivPrivacy)
        )) {
            // zip stops at the three-item list, so only feedback, share and about are checked
            // here; the two agreement entries follow separately because both open
            // UserAgreementActivity and differ only in the title.
            for ((view, type) in screens.zip(listOf(OpinionActivity::class.java, InviteActivity::class.java, AboutActivity::class.java))) {
                click(view)
                // started consumes each intent, so the next click's intent is the one checked
                // next.
                started(host, type)
            }
            click(screens[3])
            assertEquals("用户协议", agreementTitle(started(host, UserAgreementActivity::class.java)))
            click(screens[4])
            assertEquals("隐私政策", agreementTitle(started(host, UserAgreementActivity::class.java)))
        }
    }

    @Test
    fun feedbackIsSentAndKept() {
        val opinion = launch(OpinionActivity::class.java)
        click(opinion.viewBinding.btnSubmit)
        assertEquals("请输入反馈内容", toast())
        opinion.viewBinding.etContent.setText("地图很好用")
        click(opinion.viewBinding.btnSubmit)
        // Finishing comes from the request's success callback, so the test polls for it.
        waitFor { opinion.isFinishing }
        assertEquals("感谢您的反馈", toast())
        // The server has kept exactly one entry, with the text as typed.
        assertEquals(listOf("地图很好用"), server.feedback)
    }

    @Test
    fun privacyDialogLinksOpenTheTexts() {
        val splash = launch(PrideRexStartActivity::class.java)
        // The splash screen shows the privacy dialog as soon as it launches.
        val dialog = ShadowDialog.getLatestDialog()
        click(dialog.findViewById(R.id.tvUserAgreement))
        val agreement = next(splash, UserAgreementActivity::class.java).viewBinding
        assertEquals(splash.getString(R.string.user_agreement_text), agreement.tvContent.text)
        // The dialog is still open after the first link, so its second link can be clicked.
        click(dialog.findViewById(R.id.tvPrivacy))
        assertEquals("隐私政策", agreementTitle(started(splash, UserAgreementActivity::class.java)))
    }

    @Test
    fun shareSendsTheAppName() {
        val main = launch(DongMapFirstActivity::class.java)
        click((main.supportFragmentManager.findFragmentByTag("f0") as FirstWorldFragment).viewBinding.inviteEntry)
        val invite = next(main, InviteActivity::class.java)
        click(invite.viewBinding.btnShare)
        val chooser = shadowOf(invite).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share intent travels inside the chooser intent as EXTRA_INTENT.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text is the app's name, the same one the about page shows.
        assertEquals("卫星街景地图", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aboutShowsNameAndVersion() {
        val about = launch(AboutActivity::class.java).viewBinding
        assertEquals("卫星街景地图", about.tvAppName.text)
        assertEquals("版本 1.0.0", about.tvVersion.text)
    }
}
