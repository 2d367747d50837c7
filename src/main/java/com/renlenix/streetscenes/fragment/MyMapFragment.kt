/*
 * Shows a map in a WebView: after the base data step, it enables JavaScript and loads map.html
 * from the local web server.
 */
package com.renlenix.streetscenes.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlenix.streetscenes.base.BaseFragment
import com.renlenix.streetscenes.databinding.FragmentMapBinding
import com.renlenix.streetscenes.server.LocalWebServer
import com.renlenix.streetscenes.viewmodel.EmptyModel
import jiejing.ty.wxjjdt.R

class MyMapFragment : BaseFragment<FragmentMapBinding, EmptyModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        R.layout.fragment_map

    override fun initData() {
        super.initData()
        // Set before loadUrl so the page's scripts run on the first load.
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.loadUrl(LocalWebServer.pageUrl("map.html"))
    }
}
