/*
 * Picks its title and body strings from the type extra. Only 2 selects the privacy policy, so a
 * missing extra, 1 or any other value such as 3 shows the user agreement.
 */
package com.renlenix.streetscenes.ui.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renlenix.streetscenes.base.BaseActivity
import com.renlenix.streetscenes.databinding.ActivityUserAgreementBinding
import com.renlenix.streetscenes.viewmodel.EmptyModel
import jiejing.ty.wxjjdt.R

/** Type 1 shows the user agreement, type 2 the privacy policy. */
class UserAgreementActivity : BaseActivity<ActivityUserAgreementBinding, EmptyModel>() {
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_user_agreement

    override fun initView() {
        super.initView()
        val privacy = intent.getIntExtra(TYPE, 1) == 2
        viewBinding.tvTitle.setText(if (privacy) R.string.privacy_policy else R.string.user_agreement)
        viewBinding.tvContent.setText(if (privacy) R.string.privacy_policy_text else R.string.user_agreement_text)
    }

    companion object {
        private const val TYPE = "type"

        /**
         * A null context starts nothing; the type travels as the "type" extra.
         */
        fun startIntent(context: Context?, type: Int) {
            context?.startActivity(Intent(context, UserAgreementActivity::class.java).putExtra(TYPE, type))
        }
    }
}
