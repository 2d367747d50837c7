/*
 * Keeps the Application in a static field for code with no context of its own, such as
 * SharePreferenceUtils and RequestHelper. getContext throws before onCreate has run.
 */
package com.renlenix.streetscenes.base

import android.app.Application
import com.blankj.utilcode.util.Utils

class DongApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    /** Starts the SDKs that wait for the user's consent to the privacy policy. */
    fun initSdk() {
        Utils.init(this)
    }

    companion object {
        private lateinit var instance: DongApplication

        @JvmStatic
        fun getContext() = instance
    }
}
