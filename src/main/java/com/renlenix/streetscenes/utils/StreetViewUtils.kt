/*
 * Opens a scenic spot in VRWorldActivity through the local street page.
 */
package com.renlenix.streetscenes.utils

import android.content.Context
import android.net.Uri
import com.renlenix.internet.common.vo.ScenicSpot
import com.renlenix.streetscenes.server.LocalWebServer
import com.solretor.VRWorldActivity

object StreetViewUtils {
    fun open(context: Context, scenicSpot: ScenicSpot) {
        // Uri.encode keeps the spot URL's own ? and & inside street.html's url parameter.
        VRWorldActivity.start(context, LocalWebServer.pageUrl("street.html?url=" + Uri.encode(scenicSpot.url)), scenicSpot.title)
    }
}
