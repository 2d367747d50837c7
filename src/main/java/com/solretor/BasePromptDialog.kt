/*
 * Base for dialog fragments whose subclasses supply a layout and bind it. This class applies a
 * title-less style and cancel-on-outside-touch.
 */
package com.solretor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import com.blankj.utilcode.util.LogUtils

abstract class BasePromptDialog(private val style: Int) : DialogFragment() {
    private var cancelOnTouchOutside = true

    open fun showDialog(fragmentTransaction: FragmentTransaction) {
        try {
            // show throws IllegalStateException when the transaction cannot be committed, such as
            // after state is saved. The exception is logged instead of crashing the app.
            this.show(fragmentTransaction, "BasePromptDialog")
        } catch (e: IllegalStateException) {
            LogUtils.e(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so that the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, this.style)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // requestFeature must run before content is attached to the window, which is why it
        // happens here in onCreateView.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(this.cancelOnTouchOutside)
        val rootView = inflater.inflate(getLayoutRes(), container, false)
        this.bindView(rootView)
        return rootView
    }

    abstract fun bindView(rootView: View): View

    @LayoutRes
    abstract fun getLayoutRes(): Int
}
