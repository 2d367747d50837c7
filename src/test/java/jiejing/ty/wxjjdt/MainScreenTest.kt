/*
 * Drives the main activity: tab buttons and home entries switching pages, the user section in the
 * drawer and in the personal center before login, after login and after a VIP grant, logging in
 * through the login screen including refusals, two logout paths that each ask first, the
 * back-twice exit and a prompt that remains after recreation.
 */
package jiejing.ty.wxjjdt

import android.content.DialogInterface
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.priderex.map.AuthActivity
import com.priderex.map.DongMapFirstActivity
import com.priderex.map.PersonalCenterActivity
import com.renlenix.internet.CacheUtils
import com.renlenix.streetscenes.dialog.ConfirmDialog
import com.renlenix.streetscenes.fragment.MineFragment
import com.solretor.FirstWorldFragment
import com.solretor.PromptDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class MainScreenTest : AppTest() {
    /**
     * Each call launches a new main activity.
     */
    private fun main() = launch(DongMapFirstActivity::class.java)

    /**
     * Checks a tab's look through its title color and the resource behind its top compound
     * drawable, which is index 1 of left, top, right and bottom.
     */
    private fun assertTab(title: TextView, color: Int, icon: Int) {
        assertEquals(title.context.getColor(color), title.currentTextColor)
        assertEquals(icon, shadowOf(title.compoundDrawables[1]).createdFromResId)
    }

    /**
     * shown holds the expected name and, only when logged in, the expected user type, so its
     * length picks the state. For example, a single value means logged out: plain avatar, no type
     * text, login button shown and logout button hidden.
     */
    private fun assertUser(avatar: ImageView, name: TextView, type: TextView, login: View, logout: View, vararg shown: String) {
        assertEquals(shown[0], name.text)
        val loggedIn = shown.size > 1
        assertEquals(if (loggedIn) R.mipmap.ic_mine_avatar_login else R.mipmap.ic_mine_avatar, shadowOf(avatar.drawable).createdFromResId)
        // A hidden type view counts as empty text, so the logged-out case passes whether the view
        // is hidden or blank.
        assertEquals(if (loggedIn) shown[1] else "", if (type.visibility == View.VISIBLE) type.text else "")
        assertEquals(!loggedIn, login.visibility == View.VISIBLE)
        assertEquals(loggedIn, logout.visibility == View.VISIBLE)
    }

    /**
     * The prompt is found by the tag it is added under.
     */
    private fun prompt(main: DongMapFirstActivity) = main.supportFragmentManager.findFragmentByTag("BasePromptDialog") as PromptDialog

    @Test
    fun tabsSelectPagesAndMineOpensPersonalCenter() {
        val main = main()
        val tabs = main.viewBinding
        click(tabs.vrBtn)
        assertEquals(1, tabs.viewPager.currentItem)
        assertTab(tabs.vrTitle, R.color.colorTheme, R.mipmap.ic_tab_vr_yes)
        assertTab(tabs.homeTitle, R.color.black, R.mipmap.ic_tab_home_no)
        click(tabs.streetView)
        assertEquals(2, tabs.viewPager.currentItem)
        assertTab(tabs.streetTitle, R.color.colorTheme, R.mipmap.ic_tab_steet_yes)
        assertTab(tabs.vrTitle, R.color.black, R.mipmap.ic_tab_vr_no)
        click(tabs.homeBtn)
        assertTab(tabs.homeTitle, R.color.colorTheme, R.mipmap.ic_tab_home_yes)
        val home = main.supportFragmentManager.findFragmentByTag("f0") as FirstWorldFragment
        // The home page entries switch the pager to items 1 and 2, the same pages as the VR and
        // street tabs.
        click(home.viewBinding.firstPageEntry)
        assertEquals(1, tabs.viewPager.currentItem)
        click(home.viewBinding.secondPageEntry)
        assertEquals(2, tabs.viewPager.currentItem)

        // The mine button opens the personal center and leaves the pager on item 2.
        click(main.findViewById(R.id.myself_btn))
        assertEquals(2, tabs.viewPager.currentItem)
        val center = next(main, PersonalCenterActivity::class.java)
        val toolbar = (center.supportFragmentManager.findFragmentById(R.id.frameContent) as MineFragment).viewBinding.toolbar
        // The first ImageButton child is taken as the toolbar's navigation button; clicking it
        // must finish the personal center.
        click((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton })
        assertTrue(center.isFinishing)
    }

    @Test
    fun userSectionsShowTheLoginAndVipState() {
        val main = main()
        val drawer = main.viewBinding
        assertUser(drawer.avatar, drawer.userNameView, drawer.userType, drawer.loginBtn, drawer.loginOutBtn, "还未登录？")
        // login() only fills the cache, so comeBack lets the screen pick up the new state when it
        // resumes.
        login("amy", "secret")
        comeBack(main)
        assertUser(drawer.avatar, drawer.userNameView, drawer.userType, drawer.loginBtn, drawer.loginOutBtn, "ID:amy", "普通用户")
        // After the grant, logging in again fetches the new rights and the type changes to the VIP
        // label.
        server.grant("amy", "MAP_VR")
        login("amy", "secret")
        comeBack(main)
        assertUser(drawer.avatar, drawer.userNameView, drawer.userType, drawer.loginBtn, drawer.loginOutBtn, "ID:amy", "VIP用户")
        // A newly launched personal center shows the same VIP state at once, with no comeBack.
        val mine = (launch(PersonalCenterActivity::class.java).supportFragmentManager.findFragmentById(R.id.frameContent) as MineFragment).viewBinding
        assertUser(mine.ivAvatar, mine.tvUserName, mine.userType, mine.loginBtn, mine.loginOutBtn, "ID:amy", "VIP用户")
    }

    @Test
    fun loginThroughAuthActivity() {
        val main = main()
        click(main.viewBinding.loginBtn)
        val auth = next(main, AuthActivity::class.java)
        auth.viewBinding.etName.setText("amy")
        auth.viewBinding.etPassword.setText("secret")
        click(auth.viewBinding.btnLogin)
        // The login answer arrives from the network, so the test polls until the login screen
        // finishes.
        waitFor { auth.isFinishing }
        comeBack(main)
        assertEquals("ID:amy", main.viewBinding.userNameView.text)
    }

    @Test
    fun loginRefusals() {
        login("amy", "secret")
        CacheUtils.exitLogin()
        val auth = launch(AuthActivity::class.java)
        auth.viewBinding.etName.setText("amy")
        click(auth.viewBinding.btnLogin)
        // A missing password is refused before any request, so its toast is there at once; the
        // wrong-password toast comes from the server answer and needs waitFor.
        assertEquals("请输入用户名和密码", toast())
        auth.viewBinding.etPassword.setText("wrong")
        click(auth.viewBinding.btnLogin)
        waitFor { toast() == "密码错误" }
        assertFalse(auth.isFinishing)
        assertFalse(CacheUtils.isLogin())
        // A refused login leaves the saved user name empty.
        assertEquals("", CacheUtils.getUserPassword().userName)
    }

    @Test
    fun logoutAsksFirst() {
        val main = main()
        // The logout icon does nothing but show a toast while logged out.
        click(main.viewBinding.ivLoginOut)
        assertEquals("请先登录", toast())
        login("amy", "secret")
        comeBack(main)
        click(main.viewBinding.ivLoginOut)
        // When logged in, the icon asks through a ConfirmDialog, confirmed with its positive
        // button.
        confirm()
        assertFalse(CacheUtils.isLogin())
        assertEquals("还未登录？", main.viewBinding.userNameView.text)
        login("amy", "secret")
        comeBack(main)

        // The logout button asks through the activity's PromptDialog instead: cancel keeps the
        // login, confirm clears it along with the saved password.
        click(main.viewBinding.loginOutBtn)
        assertEquals("是否退出登录？", main.mPromptDialog!!.requireView().findViewById<TextView>(R.id.prompt_msg).text)
        click(main.mPromptDialog!!.requireView().findViewById(R.id.prompt_cancel))
        assertTrue(CacheUtils.isLogin())
        click(main.viewBinding.loginOutBtn)
        click(main.mPromptDialog!!.requireView().findViewById(R.id.prompt_confirm))
        assertFalse(CacheUtils.isLogin())
        assertEquals("还未登录？", main.viewBinding.userNameView.text)
        assertEquals("", CacheUtils.getUserPassword().password)
    }

    @Test
    fun mineFragmentLogsOut() {
        login("amy", "secret")
        val center = launch(PersonalCenterActivity::class.java)
        val mine = center.supportFragmentManager.findFragmentById(R.id.frameContent) as MineFragment
        click(mine.viewBinding.loginOutBtn)
        // In the personal center the prompt is taken as the first child fragment of MineFragment.
        val prompt = mine.childFragmentManager.fragments[0] as PromptDialog
        click(prompt.requireView().findViewById(R.id.prompt_confirm))
        assertFalse(CacheUtils.isLogin())
        assertEquals("还未登录？", mine.viewBinding.tvUserName.text)
        // Confirming also dismisses the prompt.
        assertFalse(prompt.isAdded)
        login("amy", "secret")
        comeBack(center)
        click(mine.viewBinding.ivLoginOut)
        confirm()
        assertFalse(CacheUtils.isLogin())
        assertEquals("还未登录？", mine.viewBinding.tvUserName.text)
    }

    /**
     * Presses the positive button of the latest dialog, which must be a ConfirmDialog, then runs
     * what the press posted.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as ConfirmDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun backTwiceWithinOneAndAHalfSecondsCloses() {
        val main = main()
        main.onBackPressed()
        assertEquals("再按一次退出应用", toast())
        // 1600 ms is past the one-and-a-half-second window, so the next press only shows the hint
        // again; the press right after it falls inside the window and finishes the activity.
        Thread.sleep(1600)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun wxPayPromptShowsAndCloses() {
        // The prompt is looked up after recreation, so the test shows the recreated activity has
        // it too.
        val prompt = prompt(recreate(main()))
        assertEquals("还未添加微信支付WXPayEntryActivity", prompt.requireView().findViewById<TextView>(R.id.prompt_msg).text)
        click(prompt.requireView().findViewById(R.id.prompt_confirm))
        assertFalse(prompt.isAdded)
    }
}
