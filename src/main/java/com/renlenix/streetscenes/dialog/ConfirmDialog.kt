/*
 * A yes/no prompt whose cancel button only dismisses; setOnConfirmListener adds the confirm button
 * and must come before show.
 */
package com.renlenix.streetscenes.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

class ConfirmDialog(context: Context) : AlertDialog(context) {
    init {
        setMessage("确定要继续吗？")
        setButton(BUTTON_NEGATIVE, "取消") { _, _ -> }
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        setButton(BUTTON_POSITIVE, "确定") { _, _ -> listener() }
    }
}
