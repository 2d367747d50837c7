/*
 * Loads, filters and opens spots. showSpots wires a two-column grid to the adapter, asks the
 * search endpoint for one source, runs process on the reply and hands the result to the adapter.
 * open decides on each tap whether to show VipDialog or launch a viewer.
 */
package com.renlenix.streetscenes.utils

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlenix.internet.CacheUtils
import com.renlenix.internet.DataResponse
import com.renlenix.internet.PagedList
import com.renlenix.internet.common.dto.SearchScenicSpotDto
import com.renlenix.internet.common.vo.ScenicSpot
import com.renlenix.internet.constants.FeatureEnum
import com.renlenix.streetscenes.adapter.VRListAdapter
import com.renlenix.streetscenes.dialog.VipDialog
import com.renlenix.streetscenes.utils.net.RequestCallback
import com.renlenix.streetscenes.utils.net.RequestHelper
import com.solretor.VRWorldActivity

object ScenicSpotUtils {
    /** Drops the spots that have no url, so every listed spot opens. */
    fun process(spotList: MutableList<ScenicSpot>) {
        spotList.removeAll { it.url.isNullOrEmpty() }
    }

    /** Lists the spots of a source ("google" = street view, "baidu" = VR) whose titles hold the keyword. */
    fun showSpots(list: RecyclerView, adapter: VRListAdapter, source: String, keyword: String = "") {
        list.layoutManager = GridLayoutManager(list.context, 2)
        list.adapter = adapter
        // The request asks for page 0, size 0, type 0, not hot and no tag, with isStreet true only
        // for "google".
        RequestHelper.request(
            list.context,
            true,
            RequestHelper.getApi().getSearchScenicspots(
                SearchScenicSpotDto(0, keyword, source, 0, 0, false, source == "google", null)
            ),
            object : RequestCallback<DataResponse<PagedList<ScenicSpot>?>>() {
                override fun onSuccess(response: DataResponse<PagedList<ScenicSpot>?>?) {
                    // A reply with no data or no content clears the adapter by passing an empty
                    // list.
                    val spotList = response?.data?.content ?: mutableListOf()
                    process(spotList)
                    adapter.setData(spotList)
                }
            })
    }

    fun open(context: Context, scenicSpot: ScenicSpot, isStreet: Boolean) {
        // The dialog shows only when all three conditions hold. A VIP spot still opens when
        // needPay was configured as "false", and a non-VIP spot always opens.
        if (scenicSpot.isVip && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            VipDialog(context).show()
        } else if (isStreet) {
            StreetViewUtils.open(context, scenicSpot)
        } else {
            VRWorldActivity.start(context, scenicSpot.url, scenicSpot.title)
        }
    }
}
