/*
 * Builds a home page with navigation entries and two two-column grids of scenic spots, one for
 * street views and one for VR scenes. initData wires the entries, creates both adapters and then
 * calls loadScenicSpots, whose two independent requests fill the grids as they return. Clicks in
 * either grid pass through the same VIP check, which either shows a shared, lazily created
 * VipDialog or opens the spot. The fragment must be hosted by DongMapFirstActivity, whose
 * selectPage it calls.
 */
package com.solretor

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.priderex.map.DongMapActivity
import com.priderex.map.DongMapFirstActivity
import com.gyf.immersionbar.ImmersionBar
import com.renlenix.internet.CacheUtils
import com.renlenix.internet.DataResponse
import com.renlenix.internet.PagedList
import com.renlenix.internet.common.dto.SearchScenicSpotDto
import com.renlenix.internet.common.vo.ScenicSpot
import com.renlenix.internet.constants.FeatureEnum
import com.renlenix.streetscenes.adapter.StreetListAdapter
import com.renlenix.streetscenes.adapter.VRListAdapter
import com.renlenix.streetscenes.base.BaseFragment
import com.renlenix.streetscenes.databinding.FragmentFirstWorldBinding
import com.renlenix.streetscenes.dialog.VipDialog
import com.renlenix.streetscenes.ui.map.SearchActivity
import com.renlenix.streetscenes.utils.ScenicSpotUtils
import com.renlenix.streetscenes.utils.StreetViewUtils
import com.renlenix.streetscenes.utils.net.RequestCallback
import com.renlenix.streetscenes.utils.net.RequestHelper
import com.renlenix.streetscenes.name.setThrottledClickListener
import com.renlenix.streetscenes.viewmodel.EmptyModel
import jiejing.ty.wxjjdt.R

class FirstWorldFragment : BaseFragment<FragmentFirstWorldBinding, EmptyModel>(), VRListAdapter.OnSpotClickListener {

    /**
     * Created in initData and filled by the VR request. The fragment itself receives its clicks
     * through onSpotClick.
     */
    var vrAdapter: VRListAdapter? = null
    private var streetAdapter: StreetListAdapter? = null

    private fun loadScenicSpots() {
        // The two requests differ only in the provider string and the seventh argument. The first
        // feeds streetAdapter and the second vrAdapter, and their replies may arrive in either
        // order.
        RequestHelper.request(
            mContext,
            true,
            RequestHelper.getApi().getSearchScenicspots(
                SearchScenicSpotDto(
                    0,
                    "",
                    "google",
                    0,
                    0,
                    false,
                    true,
                    null
                )
            ),
            object : RequestCallback<DataResponse<PagedList<ScenicSpot>?>>() {
                override fun onSuccess(response: DataResponse<PagedList<ScenicSpot>?>?) {
                    val data = response?.data
                    // A null response or an empty page leaves the grid with whatever it held
                    // before.
                    if (data?.content != null && !data.content.isNullOrEmpty()) {
                        val spotList = data.content
                        ScenicSpotUtils.process(spotList)
                        streetAdapter?.setData(spotList)
                    }
                }

            }
        )

        RequestHelper.request(
            mContext,
            true,
            RequestHelper.getApi().getSearchScenicspots(
                SearchScenicSpotDto(
                    0,
                    "",
                    "baidu",
                    0,
                    0,
                    false,
                    false,
                    null
                )
            ),
            object : RequestCallback<DataResponse<PagedList<ScenicSpot>?>>() {
                override fun onSuccess(response: DataResponse<PagedList<ScenicSpot>?>?) {
                    val data = response?.data
                    if (data?.content != null && !data.content.isNullOrEmpty()) {
                        val spotList = data.content
                        ScenicSpotUtils.process(spotList)
                        vrAdapter?.setData(spotList)
                    }
                }
            }
        )
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int = R.layout.fragment_first_world

    override fun initData() {
        super.initData()
        ImmersionBar.setTitleBar(this, viewBinding.toolbar)
        // The cast throws if the host is any other activity, and the page entries below rely on
        // its selectPage.
        val activity = getActivity() as DongMapFirstActivity
        viewBinding.toolbar.setThrottledClickListener {
            startActivity(Intent(mContext, SearchActivity::class.java))
        }
        viewBinding.mapEntry.setOnClickListener { openActivity(DongMapActivity::class.java) }
        // secondPageEntry selects page 2 of the host and firstPageEntry selects page 1.
        viewBinding.secondPageEntry.setOnClickListener { activity.selectPage(2) }
        viewBinding.firstPageEntry.setOnClickListener { activity.selectPage(1) }
        viewBinding.inviteEntry.setOnClickListener { openActivity(InviteActivity::class.java) }

        viewBinding.vrList.layoutManager = GridLayoutManager(mContext, 2)
        // The adapters are created before loadScenicSpots runs because its callbacks write to them
        // through safe calls and would drop the data if they were still null.
        vrAdapter = VRListAdapter(this, true)
        viewBinding.vrList.adapter = vrAdapter

        viewBinding.streetList.layoutManager = GridLayoutManager(mContext, 2)

        // A street spot is blocked only when all three hold: it is VIP, payment is needed, and
        // MAP_VR is not usable. If any condition is false, the street view opens.
        streetAdapter = StreetListAdapter(true) { scenicSpot ->
            if (scenicSpot.isVip
                && CacheUtils.isNeedPay()
                && !CacheUtils.canUse(FeatureEnum.MAP_VR)
            ) {
                showVipDialog()
            } else {
                StreetViewUtils.open(mContext, scenicSpot)
            }
        }
        viewBinding.streetList.adapter = streetAdapter

        loadScenicSpots()
    }

    override fun onSpotClick(scenicSpot: ScenicSpot?) {
        // The VR grid uses the same three-part check, and a spot that passes opens VRWorldActivity
        // with its url and title.
        if (scenicSpot!!.isVip
            && CacheUtils.isNeedPay()
            && !CacheUtils.canUse(FeatureEnum.MAP_VR)
        ) {
            showVipDialog()
        } else {
            VRWorldActivity.start(mContext, scenicSpot.url, scenicSpot.title)
        }
    }

    /**
     * Kept across clicks so that one dialog instance is reused.
     */
    private var vipDialog: VipDialog? = null

    private fun showVipDialog() {
        // Created on first use with the fragment's context.
        if (null == vipDialog) {
            vipDialog = VipDialog(mContext)
        }
        // Shown only while the host activity exists and is not finishing, and never twice at once.
        if (activity != null && !activity!!.isFinishing) {
            if (null != vipDialog && !vipDialog!!.isShowing) {
                vipDialog!!.show()
            }
        }

    }

    override fun initViewObservable() {

    }
}
