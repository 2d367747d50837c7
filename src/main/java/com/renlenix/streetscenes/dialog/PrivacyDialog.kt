/*
 * Asks for consent to the agreement and the privacy policy. The two links open
 * UserAgreementActivity with type 1 or 2, and setListener adds agree and refuse buttons that
 * report through Listener. Back and outside touches cannot dismiss it.
 */
package com.renlenix.streetscenes.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.renlenix.streetscenes.name.setThrottledClickListener
import com.renlenix.streetscenes.ui.me.UserAgreementActivity
import jiejing.ty.wxjjdt.R

class PrivacyDialog(context: Context) : AlertDialog(context) {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null)
        view.findViewById<View>(R.id.tvUserAgreement)
            .setThrottledClickListener { UserAgreementActivity.startIntent(context, 1) }
        view.findViewById<View>(R.id.tvPrivacy)
            .setThrottledClickListener { UserAgreementActivity.startIntent(context, 2) }
        setTitle("用户协议和隐私政策")
        setView(view)
        setCancelable(false)
    }

    /**
     * Call this before show; without it the dialog has no buttons and no way to close.
     */
    fun setListener(listener: Listener) {
        setButton(BUTTON_POSITIVE, "同意") { _, _ -> listener.onAgree() }
        setButton(BUTTON_NEGATIVE, "不同意") { _, _ -> listener.onRefuse() }
    }

    interface Listener {
        fun onAgree()

        fun onRefuse()
    }
}
