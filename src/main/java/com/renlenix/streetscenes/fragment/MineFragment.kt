/*
 * Shows the account screen and routes its taps. Most entries open another activity, while the
 * login and logout controls read and change the cached login state in CacheUtils. refreshUserState
 * maps that state onto the avatar, name, user type and button visibility. It runs once in
 * initData, on every onResume and right after each logout. Logout has two paths, PromptDialog via
 * loginOutBtn and ConfirmDialog via ivLoginOut, and both clear the login and then redraw.
 */
package com.renlenix.streetscenes.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.priderex.map.AuthActivity
import com.solretor.AboutActivity
import com.solretor.InviteActivity
import com.solretor.OpinionActivity
import com.solretor.PromptDialog
import com.gyf.immersionbar.ImmersionBar
import com.renlenix.internet.CacheUtils
import com.renlenix.internet.constants.FeatureEnum
import com.renlenix.streetscenes.dialog.ConfirmDialog
import com.renlenix.streetscenes.base.BaseFragment
import com.renlenix.streetscenes.databinding.FragmentMineBinding
import com.renlenix.streetscenes.name.gone
import com.renlenix.streetscenes.name.setThrottledClickListener
import com.renlenix.streetscenes.name.visible
import com.renlenix.streetscenes.ui.me.UserAgreementActivity
import com.renlenix.streetscenes.viewmodel.EmptyModel
import jiejing.ty.wxjjdt.R

class MineFragment : BaseFragment<FragmentMineBinding, EmptyModel>() {
    /**
     * Kept so the confirm handler can dismiss its own dialog; each logout tap replaces it with a
     * new instance.
     */
    private var promptDialog: PromptDialog? = null


    override fun initContentView(inflater: LayoutInflater,container: ViewGroup?,savedInstanceState: Bundle?): Int {
        return R.layout.fragment_mine
    }

    override fun initData() {
        super.initData()
        // 标题栏适配沉浸式状态栏
        ImmersionBar.setTitleBar(this, viewBinding.toolbar)
        viewBinding.toolbar.setNavigationIcon(R.mipmap.ic_back)
        viewBinding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Called before any listener is set, so the views match the cached login state before the
        // first tap.
        refreshUserState()

        viewBinding.ivFeedback.setThrottledClickListener {
            startActivity(Intent(rootView.context,OpinionActivity::class.java))
        }
        viewBinding.ivPrivacy.setThrottledClickListener {
            UserAgreementActivity.startIntent(context,2)
        }
        viewBinding.ivUserAgreement.setThrottledClickListener {
            UserAgreementActivity.startIntent(context,1)
        }
        viewBinding.ivShare.setThrottledClickListener {
            openActivity(InviteActivity::class.java)
        }
        viewBinding.ivAbout.setThrottledClickListener {
            openActivity(AboutActivity::class.java)
        }
        viewBinding.loginBtn.setThrottledClickListener {
            // Tapping while logged in does nothing, and refreshUserState hides this button in that
            // state anyway.
            if (!CacheUtils.isLogin()) {
                startActivity(Intent(mContext, AuthActivity::class.java))
            }
        }
        viewBinding.loginOutBtn.setThrottledClickListener {

            // While logged out this button works as a login entry, though refreshUserState hides
            // it in that state.
            if (!CacheUtils.isLogin()) {
                startActivity(Intent(mContext, AuthActivity::class.java))
            } else {
                //退出
                promptDialog = PromptDialog().apply {
                    setConfirmHandle(object : PromptDialog.ConfirmHandle {
                        override fun configure(builder: PromptDialog.PromptBuilder) {
                            builder.setTitleText("退出提示")
                            builder.setMsgText("是否退出登录？")
                            builder.setCancelVisible(true)
                            // Confirming clears the login, redraws the screen, and then closes the
                            // dialog through the stored promptDialog reference.
                            builder.confirmButton.setOnClickListener {
                                //退出
                                CacheUtils.exitLogin()
                                refreshUserState()
                                promptDialog?.dismiss()
                            }
                        }
                    })
                }
                // The dialog is shown with a transaction begun on this fragment's
                // childFragmentManager.
                promptDialog?.run {
                    showDialog(this@MineFragment.childFragmentManager.beginTransaction())
                }
            }
        }
        viewBinding.ivLoginOut.setThrottledClickListener {
            if (!CacheUtils.isLogin()) {
                // Unlike loginOutBtn, this entry only shows a toast when nobody is logged in and
                // does not open AuthActivity.
                ToastUtils.showShort("请先登录")
            } else {
                val confirmDialog = ConfirmDialog(rootView.context)
                // Confirming logs out, then refreshes the displayed login state.
                confirmDialog.setOnConfirmListener {
                    CacheUtils.exitLogin()
                    refreshUserState()
                }
                confirmDialog.show()
            }
        }
    }

    override fun initListener() {

    }

    override fun onResume() {
        super.onResume()
        // Redraws each time the screen comes back, so a login finished in AuthActivity appears
        // without any other callback.
        refreshUserState()
    }

    fun refreshUserState() {
        // Read on every refresh, although userName is only shown in the logged-in branch.
        val userPassword = CacheUtils.getUserPassword()
        val userName = userPassword.userName

        val isLogin = CacheUtils.isLogin()
        // VIP status depends only on whether MAP_VR is usable: true shows "VIP用户" and false shows
        // "普通用户".
        val canUse = CacheUtils.canUse(FeatureEnum.MAP_VR)
        if (isLogin) { //登录
            viewBinding.ivAvatar.setImageResource(R.mipmap.ic_mine_avatar_login)
            viewBinding.loginBtn.gone()
            viewBinding.userType.text = if (canUse) "VIP用户" else "普通用户"
            viewBinding.tvUserName.text = "ID:$userName"
            viewBinding.ivLoginOut.visible()
            viewBinding.userType.visible()
            viewBinding.loginOutBtn.visible()
        } else {
            viewBinding.ivAvatar.setImageResource(R.mipmap.ic_mine_avatar)
            viewBinding.loginBtn.visible()
            viewBinding.ivLoginOut.gone()
            viewBinding.userType.gone()
            // userType keeps its old text here, but it is hidden.
            viewBinding.tvUserName.text = "还未登录？"
            viewBinding.loginOutBtn.gone()
        }
    }
}
