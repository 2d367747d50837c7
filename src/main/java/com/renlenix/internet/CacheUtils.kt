/*
 * Keeps login state for the app: the LoginVO lives only in a private field, while the credentials
 * and the pay flag go to SharePreferenceUtils.
 */
package com.renlenix.internet

import com.renlenix.internet.common.dto.RegisterUserDto
import com.renlenix.internet.common.vo.LoginVO
import com.renlenix.internet.constants.FeatureEnum
import com.renlenix.internet.util.SharePreferenceUtils

/**
 * The name and password persist, so the splash can log in again after a restart; the login itself
 * lasts only as long as the process.
 */
object CacheUtils {
    private var loginData: LoginVO? = null

    fun isLogin() = !loginData?.token.isNullOrEmpty()

    fun getUserPassword() = RegisterUserDto(
        SharePreferenceUtils.get("USER_NAME", "") as String,
        SharePreferenceUtils.get("PASSWORD", "") as String
    )

    fun setUserNamePassword(userName: String, password: String) {
        SharePreferenceUtils.put("USER_NAME", userName)
        SharePreferenceUtils.put("PASSWORD", password)
    }

    fun setLoginData(loginVO: LoginVO?) {
        loginData = loginVO
    }

    fun exitLogin() {
        loginData = null
        setUserNamePassword("", "")
    }

    /**
     * Any value but the exact string "false" stores true, including a null map, a missing key or
     * "FALSE".
     */
    fun setConfigs(configs: Map<String, String>?) = SharePreferenceUtils.put("NEED_PAY", configs?.get("needPay") != "false")

    fun isNeedPay() = SharePreferenceUtils.get("NEED_PAY", true) as Boolean

    /**
     * Needs both a token and the enum's name, e.g. "MAP_VR", in features; a null features list
     * grants nothing.
     */
    fun canUse(feature: FeatureEnum) = isLogin() && loginData?.features.orEmpty().contains(feature.name)
}
