/*
 * Runs the main screen, which has a four-page ViewPager2 changed only through tab buttons, buttons
 * for feedback, legal pages, sharing, about and login, and a user section that mirrors the login
 * state cached in CacheUtils. onCreate starts a LocalWebServer, and onDestroy stops it. initView
 * builds the pages, checks that the WeChat pay callback class exists and wires the click handlers.
 * initUser rereads CacheUtils from initView, onResume and both logout paths, so the user section
 * follows each login change. tabClick keeps mLastTab, the highlighted tab and the pager page in
 * step.
 */
package com.priderex.map

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.solretor.AboutActivity
import com.solretor.FirstWorldFragment
import com.solretor.InviteActivity
import com.solretor.OpinionActivity
import com.solretor.PromptDialog
import com.gyf.immersionbar.ImmersionBar
import com.renlenix.internet.CacheUtils
import com.renlenix.internet.constants.FeatureEnum
import com.renlenix.streetscenes.dialog.ConfirmDialog
import com.renlenix.streetscenes.server.LocalWebServer
import com.renlenix.streetscenes.base.BaseActivity
import com.renlenix.streetscenes.databinding.ActivityMainBinding
import com.renlenix.streetscenes.fragment.FragmentAdapter
import com.renlenix.streetscenes.fragment.MineFragment
import com.renlenix.streetscenes.fragment.StreetFragment
import com.renlenix.streetscenes.fragment.VrFragment
import com.renlenix.streetscenes.name.gone
import com.renlenix.streetscenes.name.setThrottledClickListener
import com.renlenix.streetscenes.name.visible
import com.renlenix.streetscenes.ui.me.UserAgreementActivity
import com.renlenix.streetscenes.viewmodel.EmptyModel
import java.io.IOException
import jiejing.ty.wxjjdt.R

class DongMapFirstActivity : BaseActivity<ActivityMainBinding, EmptyModel>() {

    /**
     * The tab view last selected through tabClick. Its id is compared there so that tapping the
     * current tab again does nothing.
     */
    private var mLastTab: View? = null
    /**
     * Set by startWebServer even when start fails, and stopped in onDestroy.
     */
    private var mLocalWebServer: LocalWebServer? = null
    /**
     * Holds the logout prompt so that LogoutConfirmListener can dismiss it through the activity.
     */
    var mPromptDialog: PromptDialog? = null

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always shows the toast.
     */
    private var time: Long = 0

    /**
     * The order of this list gives the page indexes that tabClick uses: 0 home, 1 VR, 2 street, 3
     * mine.
     */
    private var fragments = ArrayList<Fragment>()
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_main
    }

    override fun isUserADControl(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        fragments.add(FirstWorldFragment())
        fragments.add(VrFragment())
        fragments.add(StreetFragment())
        fragments.add(MineFragment())
        val adapter = FragmentAdapter(this)
        adapter.setFragments(fragments)
        // Swiping is turned off, so pages change only through tabClick and selectPage.
        viewBinding.viewPager.isUserInputEnabled = false
        // With the limit set to the page count, 4, all pages stay created, and switching tabs does
        // not rebuild them.
        viewBinding.viewPager.offscreenPageLimit = fragments.size
        viewBinding.viewPager.adapter = adapter
        viewBinding.viewPager.setCurrentItem(0, false)

        // On a fresh instance mLastTab is null, so the home button is marked current without
        // calling tabClick. A later tap on home then returns early from tabClick.
        if (mLastTab == null) {
            mLastTab = viewBinding.homeBtn
        } else {
            tabClick(mLastTab!!)
        }

        // Warn when the WeChat pay callback activity is not bundled
        try {
            Class.forName("$packageName.wxapi.WXPayEntryActivity")
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            // The lookup fails only when no class with that name is in the app. The stack trace is
            // printed, and the prompt gets its text from WxPayMissingListener.
            PromptDialog().apply { setConfirmHandle(WxPayMissingListener()) }
                .showDialog(supportFragmentManager.beginTransaction())
        }

        // initUser runs again on every onResume, so this first call fills the user section from
        // the current cache.
        initUser()

        viewBinding.ivFeedback.setThrottledClickListener {
            startActivity(
                Intent(
                    this@DongMapFirstActivity,
                    OpinionActivity::class.java
                )
            )
        }
        viewBinding.ivPrivacy.setThrottledClickListener {
            // The privacy button passes 2 and the agreement button passes 1 to the same starter.
            UserAgreementActivity.startIntent(
                this,
                2
            )
        }
        viewBinding.ivUserAgreement.setThrottledClickListener {
            UserAgreementActivity.startIntent(
                this,
                1
            )
        }
        viewBinding.ivShare.setThrottledClickListener { openActivity(InviteActivity::class.java) }
        viewBinding.ivAbout.setThrottledClickListener { openActivity(AboutActivity::class.java) }
        // This button acts only while logged out. When logged in, initUser hides it.
        viewBinding.loginBtn.setThrottledClickListener {
            if (!CacheUtils.isLogin()) {
                startActivity(Intent(context, AuthActivity::class.java))
            }
        }
        // The dialog is kept in mPromptDialog because LogoutConfirmListener.exitLogin dismisses it
        // through that field.
        viewBinding.loginOutBtn.setThrottledClickListener {
            if (!CacheUtils.isLogin()) {
                startActivity(Intent(context, AuthActivity::class.java))
            } else {
                val activity = this
                mPromptDialog = PromptDialog()
                    .apply { setConfirmHandle(LogoutConfirmListener(activity)) }
                mPromptDialog?.showDialog(activity.supportFragmentManager.beginTransaction())
            }
        }
        viewBinding.ivLoginOut.setThrottledClickListener {
            if (!CacheUtils.isLogin()) {
                ToastUtils.showShort("请先登录")
            } else {
                // Confirming logs out, then refreshes the user section from the cached state.
                ConfirmDialog(this)
                    .apply {
                        setOnConfirmListener {
                            CacheUtils.exitLogin()
                            initUser()
                        }
                    }
                    .show()
            }
        }
    }

    /**
     * Sets all four tab titles to black with their unselected icons. tabClick calls this before it
     * highlights one tab, so only one tab ever shows the theme colour.
     */
    private fun resetMenuState() {
        viewBinding.homeTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
        viewBinding.homeTitle.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(this, R.mipmap.ic_tab_home_no),
            null,
            null
        )

        viewBinding.vrTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
        viewBinding.vrTitle.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(this, R.mipmap.ic_tab_vr_no),
            null,
            null
        )

        viewBinding.streetTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
        viewBinding.streetTitle.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(this, R.mipmap.ic_tab_street_no),
            null,
            null
        )

        viewBinding.mineTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
        viewBinding.mineTitle.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(this, R.mipmap.ic_tab_mine_no),
            null,
            null
        )
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The server is started once per activity instance, and the matching stop is in onDestroy.
        startWebServer()
        ImmersionBar.with(this)
            .statusBarDarkFont(true, .2f)
            .init()
    }

    private fun startWebServer() {
        mLocalWebServer = LocalWebServer().apply {
            try {
                // If it fails, mLocalWebServer stays set, so onDestroy still calls stop on it.
                this.start(30 * 1000)
            } catch (e: IOException) {
                // Only IOException is caught here, and the screen stays open after the toast.
                ToastUtils.showShort("街景服务启动失败，请重启App")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mLocalWebServer?.stop()
    }

    override fun onResume() {
        super.onResume()
        // The ad control, the status bar style and the user section are all refreshed each time
        // the activity returns, for example after AuthActivity closes.
        adControl.onResume(this)
        ImmersionBar.with(this)
            .statusBarDarkFont(true, .2f)
            .init()
        initUser()
    }

    /**
     * Shows or hides views from two cached values: isLogin picks the layout, and canUse(MAP_VR)
     * picks the VIP or ordinary label. For example, a logged-in user named abc is shown as
     * "ID:abc". The user name is read even when logged out, but it is shown only when logged in.
     */
    fun initUser() {
        val userPassword = CacheUtils.getUserPassword()
        val userName = userPassword.userName
        val isLogin = CacheUtils.isLogin()
        val canUse = CacheUtils.canUse(FeatureEnum.MAP_VR)
        if (isLogin) {
            viewBinding.avatar.setImageResource(R.mipmap.ic_mine_avatar_login)
            viewBinding.loginBtn.gone()
            viewBinding.userType.text = if (canUse) "VIP用户" else "普通用户"
            viewBinding.userNameView.text = "ID:$userName"
            viewBinding.ivLoginOut.visible()
            viewBinding.userType.visible()
            viewBinding.loginOutBtn.visible()
        } else {
            viewBinding.avatar.setImageResource(R.mipmap.ic_mine_avatar)
            viewBinding.loginBtn.visible()
            viewBinding.ivLoginOut.gone()
            viewBinding.userType.gone()
            viewBinding.userNameView.text = "还未登录？"
            viewBinding.loginOutBtn.gone()
        }
    }

    fun openDrawer() {
        // Opens drawerLayout from its start edge.
        viewBinding.drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun onBackPressed() {
        // This gives a double-press exit with a 1500 ms window. A press at 10000 ms shows the
        // toast and stores 10000. A press at 11200 ms (a gap of 1200) exits. A press at 12000 ms
        // instead (a gap of 2000) shows the toast again.
        if (System.currentTimeMillis() - time > 1500) {
            ToastUtils.showShort("再按一次退出应用")
            time = System.currentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }

    fun selectPage(pos: Int) {
        // Only positions 1 and 2 are mapped. Any other value leaves the current tab as it is.
        when (pos) {
            1 -> tabClick(viewBinding.vrBtn)
            2 -> tabClick(viewBinding.streetView)
        }
    }

    fun tabClick(v: View) {
        // This compares view ids, not references, so the same tab reached through another View
        // object is still treated as current.
        if (mLastTab != null && mLastTab!!.id == v.id) {
            return
        }

        if (v.id == R.id.home_btn) {
            mLastTab = v
            resetMenuState()
            viewBinding.viewPager.setCurrentItem(0, false)
            viewBinding.homeTitle.setTextColor(
                ContextCompat.getColor(this, R.color.colorTheme))
            viewBinding.homeTitle.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this, R.mipmap.ic_tab_home_yes),
                null,
                null
            )
        } else if (v.id == R.id.vrBtn) {
            mLastTab = v
            resetMenuState()
            viewBinding.viewPager.setCurrentItem(1, false)
            viewBinding.vrTitle.setTextColor(
                ContextCompat.getColor(this, R.color.colorTheme))
            viewBinding.vrTitle.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this, R.mipmap.ic_tab_vr_yes),
                null,
                null
            )
        } else if (v.id == R.id.streetView) {
            mLastTab = v
            resetMenuState()
            viewBinding.viewPager.setCurrentItem(2, false)
            viewBinding.streetTitle.setTextColor(
                ContextCompat.getColor(this, R.color.colorTheme))
            viewBinding.streetTitle.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(this, R.mipmap.ic_tab_steet_yes),
                null,
                null
            )
        } else if (v.id == R.id.myself_btn) {
            // The profile button opens another screen and leaves mLastTab and the pager page
            // unchanged, so the previous tab stays highlighted.
            startActivity(Intent(this, PersonalCenterActivity::class.java))
        }
    }

    class LogoutConfirmListener(
        private val activity: DongMapFirstActivity
    ) : PromptDialog.ConfirmHandle {

        /**
         * Besides the text, this replaces the confirm button's click handler with exitLogin.
         */
        override fun configure(builder: PromptDialog.PromptBuilder) {
            builder.setTitleText("退出提示")
            builder.setMsgText("是否退出登录？")
            builder.setConfirmText("退出")
            builder.setCancelVisible(true)
            builder.confirmButton
                .setOnClickListener { view -> exitLogin(activity, view) }
        }

        private fun exitLogin(activity: DongMapFirstActivity, view: View) {
            // The order matters: the dialog is dismissed first, then the cached login is cleared,
            // and initUser then redraws the user section as logged out.
            activity.mPromptDialog?.dismiss()
            CacheUtils.exitLogin()
            activity.initUser()
        }
    }

    class WxPayMissingListener : PromptDialog.ConfirmHandle {
        /**
         * Only the message is set, so every other builder setting keeps the PromptBuilder default.
         */
        override fun configure(builder: PromptDialog.PromptBuilder) {
            builder.setMsgText("还未添加微信支付WXPayEntryActivity")
        }
    }
}
