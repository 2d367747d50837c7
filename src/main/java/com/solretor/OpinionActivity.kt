/*
 * Collects feedback text and posts it to the server as a map with the single key content. An empty
 * entry is refused with a toast and nothing is sent. The screen closes only from the success
 * callback, after a thanks toast, so it stays open whenever onSuccess is not reached.
 */
package com.solretor

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.renlenix.internet.DataResponse
import com.renlenix.streetscenes.base.BaseActivity
import com.renlenix.streetscenes.databinding.ActivityFeedbackBinding
import com.renlenix.streetscenes.name.setThrottledClickListener
import com.renlenix.streetscenes.utils.net.RequestCallback
import com.renlenix.streetscenes.utils.net.RequestHelper
import com.renlenix.streetscenes.viewmodel.EmptyModel
import jiejing.ty.wxjjdt.R

class OpinionActivity : BaseActivity<ActivityFeedbackBinding, EmptyModel>() {
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_feedback

    override fun initView() {
        super.initView()
        viewBinding.btnSubmit.setThrottledClickListener {
            // Trimming makes input of only spaces count as empty; three spaces, for example, trim
            // to an empty string and get the prompt toast.
            val content = viewBinding.etContent.text.toString().trim()
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入反馈内容")
                // The labelled return leaves only this click's lambda, so no request is made for
                // empty input.
                return@setThrottledClickListener
            }
            RequestHelper.request(
                context,
                true,
                RequestHelper.getApi().feedback(mapOf("content" to content)),
                object : RequestCallback<DataResponse<Any>>() {
                    override fun onSuccess(response: DataResponse<Any>?) {
                        ToastUtils.showShort("感谢您的反馈")
                        // Finishing here is what the feedback test waits for before it checks the
                        // toast and the server's stored entries.
                        finish()
                    }
                })
        }
    }
}
