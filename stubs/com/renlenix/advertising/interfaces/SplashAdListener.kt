// Stand-in for the ad module's splash listener (an ad service, not rebuilt here).
package com.renlenix.advertising.interfaces

interface SplashAdListener {
    fun onAdDismiss()

    fun onAdShow()

    fun onAdClick()

    fun onAdError(message: String)

    fun onAdTick(millis: Long)
}
