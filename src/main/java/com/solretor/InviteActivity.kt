/*
 * Offers one button that opens the system chooser to share the app's name as plain text. The
 * listener is throttled, so repeated taps within the shared delay start only one chooser.
 */
package com.solretor

import android.content.Intent
import android.os.Bundle
import com.renlenix.internet.util.PublicUtil
import com.renlenix.streetscenes.base.BaseActivity
import com.renlenix.streetscenes.databinding.ActivityShareBinding
import com.renlenix.streetscenes.name.setThrottledClickListener
import com.renlenix.streetscenes.viewmodel.EmptyModel
import jiejing.ty.wxjjdt.R

class InviteActivity : BaseActivity<ActivityShareBinding, EmptyModel>() {
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_share

    override fun initView() {
        super.initView()
        viewBinding.btnShare.setThrottledClickListener {
            // ACTION_SEND with type text/plain and EXTRA_TEXT lets any app that accepts shared
            // text receive the name.
            val share = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, PublicUtil.getAppName(context))
            // createChooser wraps the send intent as EXTRA_INTENT of an ACTION_CHOOSER intent,
            // which the share test unwraps.
            startActivity(Intent.createChooser(share, "分享"))
        }
    }
}
