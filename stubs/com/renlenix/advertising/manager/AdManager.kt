// Stand-in for the ad module (an ad service, not rebuilt here): it loads no ad and makes no network
// call; a splash "ad" reports itself shown and dismissed at once, so the splash goes on.
package com.renlenix.advertising.manager

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.renlenix.advertising.interfaces.SplashAdListener

object AdManager {
    @Suppress("UNUSED_PARAMETER")
    fun init(context: Context) {
    }

    fun isShowSplash() = true
}

@Suppress("UNUSED_PARAMETER")
class AdControl {
    fun showSplashAd(activity: Activity, container: ViewGroup, extra: Any?, listener: SplashAdListener) {
        container.post {
            listener.onAdShow()
            listener.onAdDismiss()
        }
    }

    fun onResume(activity: Activity) {
    }
}
