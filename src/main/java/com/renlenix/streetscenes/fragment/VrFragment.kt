/*
 * Lists the "baidu" spots in a full two-column grid. A tap calls ScenicSpotUtils.open with
 * isStreet false, so an allowed spot's own url goes straight to VRWorldActivity. The !! holds
 * because the adapter passes only spots from its list.
 */
package com.renlenix.streetscenes.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlenix.streetscenes.adapter.VRListAdapter
import com.renlenix.streetscenes.base.BaseFragment
import com.renlenix.streetscenes.databinding.FragmentVrBinding
import com.renlenix.streetscenes.utils.ScenicSpotUtils
import com.renlenix.streetscenes.viewmodel.EmptyModel
import jiejing.ty.wxjjdt.R

class VrFragment : BaseFragment<FragmentVrBinding, EmptyModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        R.layout.fragment_vr

    override fun initData() {
        super.initData()
        val adapter = VRListAdapter({ ScenicSpotUtils.open(mContext, it!!, false) }, false)
        ScenicSpotUtils.showSpots(viewBinding.spotList, adapter, "baidu")
    }
}
