/*
 * Signs a user in. The button handler checks both fields and posts them to the login endpoint
 * through RequestHelper. On a code-200 reply it keeps the LoginVO in CacheUtils memory, saves the
 * name and password, and closes the screen.
 */
package com.priderex.map

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.renlenix.internet.CacheUtils
import com.renlenix.internet.DataResponse
import com.renlenix.internet.common.dto.RegisterUserDto
import com.renlenix.internet.common.vo.LoginVO
import com.renlenix.streetscenes.base.BaseActivity
import com.renlenix.streetscenes.databinding.ActivityLoginBinding
import com.renlenix.streetscenes.name.setThrottledClickListener
import com.renlenix.streetscenes.utils.net.RequestCallback
import com.renlenix.streetscenes.utils.net.RequestHelper
import com.renlenix.streetscenes.viewmodel.EmptyModel
import jiejing.ty.wxjjdt.R

class AuthActivity : BaseActivity<ActivityLoginBinding, EmptyModel>() {
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_login

    override fun initView() {
        super.initView()
        viewBinding.btnLogin.setThrottledClickListener {
            // Only the name is trimmed, so "  bob " is sent as "bob"; the password is sent exactly
            // as typed, spaces included.
            val userName = viewBinding.etName.text.toString().trim()
            val password = viewBinding.etPassword.text.toString()
            if (userName.isEmpty() || password.isEmpty()) {
                ToastUtils.showShort("请输入用户名和密码")
                return@setThrottledClickListener
            }
            RequestHelper.request(
                context,
                true,
                RequestHelper.getApi().login(RegisterUserDto(userName, password)),
                object : RequestCallback<DataResponse<LoginVO>>() {
                    override fun onSuccess(response: DataResponse<LoginVO>?) {
                        // onSuccess runs only for code 200; if that reply carries no data, null is
                        // stored and isLogin stays false even though the credentials below are
                        // still saved.
                        CacheUtils.setLoginData(response?.data)
                        CacheUtils.setUserNamePassword(userName, password)
                        finish()
                    }
                })
        }
    }
}
