/*
 * Lists the "google" spots, which showSpots requests with isStreet true, in a full two-column
 * grid. A tap goes through ScenicSpotUtils.open with isStreet true, so an allowed spot opens in
 * the local street page through StreetViewUtils.
 */
package com.renlenix.streetscenes.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlenix.streetscenes.adapter.StreetListAdapter
import com.renlenix.streetscenes.base.BaseFragment
import com.renlenix.streetscenes.databinding.FragmentStreetBinding
import com.renlenix.streetscenes.utils.ScenicSpotUtils
import com.renlenix.streetscenes.viewmodel.EmptyModel
import jiejing.ty.wxjjdt.R

class StreetFragment : BaseFragment<FragmentStreetBinding, EmptyModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        R.layout.fragment_street

    override fun initData() {
        super.initData()
        val adapter = StreetListAdapter(false) { ScenicSpotUtils.open(mContext, it, true) }
        ScenicSpotUtils.showSpots(viewBinding.spotList, adapter, "google")
    }
}
