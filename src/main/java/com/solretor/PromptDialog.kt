/*
 * A prompt dialog whose title, message and buttons are set by a caller-supplied ConfirmHandle
 * through a chainable PromptBuilder. setConfirmHandle must be called before the view is created,
 * because bindView reads the handle only then.
 */
package com.solretor

import android.view.View
import android.widget.Button
import android.widget.TextView
import jiejing.ty.wxjjdt.R

class PromptDialog : BasePromptDialog(R.style.PromptDialogStyle) {
    private var confirmHandle: ConfirmHandle? = null
    override fun bindView(rootView: View): View {
        // With no handle set, the layout's default texts stay and both buttons only dismiss.
        confirmHandle?.configure(PromptBuilder(rootView))
        return rootView
    }

    fun setConfirmHandle(confirmHandle: ConfirmHandle): PromptDialog {
        this.confirmHandle = confirmHandle
        return this
    }

    override fun getLayoutRes(): Int {
        return R.layout.prompt_dialog
    }

    inner class PromptBuilder(rootView: View) {
        private val titleView: TextView
        private val msgView: TextView
        private val cancelButton: Button
        /**
         * Public so that a handle can attach its own listener, and setting one replaces the
         * default dismiss.
         */
        val confirmButton: Button

        init {
            this.titleView = rootView.findViewById(R.id.prompt_title)
            this.cancelButton = rootView.findViewById(R.id.prompt_cancel)
            this.confirmButton = rootView.findViewById(R.id.prompt_confirm)
            this.msgView = rootView.findViewById(R.id.prompt_msg)
            // Both buttons dismiss by default, and a handle may override the confirm button's
            // listener.
            cancelButton.setOnClickListener { this@PromptDialog.dismiss() }
            confirmButton.setOnClickListener { this@PromptDialog.dismiss() }
        }

        fun setConfirmText(confirmText: String): PromptBuilder {
            this.confirmButton.text = confirmText
            return this
        }

        fun setMsgText(msgText: String): PromptBuilder {
            this.msgView.text = msgText
            return this
        }

        fun setCancelVisible(flag: Boolean): PromptBuilder {
            this.cancelButton.visibility = if (flag) View.VISIBLE else View.GONE
            return this
        }

        fun setTitleText(titleText: String): PromptBuilder {
            titleView.text = titleText
            return this
        }

    }

    interface ConfirmHandle {
        fun configure(builder: PromptBuilder)
    }
}
