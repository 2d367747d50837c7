/*
 * Tells the user a spot is VIP-only, and its single button just dismisses; ScenicSpotUtils.open
 * shows it.
 */
package com.renlenix.streetscenes.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

class VipDialog(context: Context) : AlertDialog(context) {
    init {
        setMessage("该景点为VIP专享，开通VIP后即可观看")
        setButton(BUTTON_POSITIVE, "知道了") { _, _ -> }
    }
}
