/*
 * Searches the "google" spots by title, with one StreetListAdapter built for the screen and
 * reused. Each tap with a non-empty trimmed keyword calls showSpots, whose reply replaces the
 * shown results; an empty keyword only shows a toast. Taps on results open spots as street views
 * through ScenicSpotUtils.open.
 */
package com.renlenix.streetscenes.ui.map

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.renlenix.streetscenes.adapter.StreetListAdapter
import com.renlenix.streetscenes.base.BaseActivity
import com.renlenix.streetscenes.databinding.ActivitySearchBinding
import com.renlenix.streetscenes.name.setThrottledClickListener
import com.renlenix.streetscenes.utils.ScenicSpotUtils
import com.renlenix.streetscenes.viewmodel.EmptyModel
import jiejing.ty.wxjjdt.R

class SearchActivity : BaseActivity<ActivitySearchBinding, EmptyModel>() {
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_search

    override fun initView() {
        super.initView()
        val adapter = StreetListAdapter(false) { ScenicSpotUtils.open(context, it, true) }
        viewBinding.btnSearch.setThrottledClickListener {
            val keyword = viewBinding.etKeyword.text.toString().trim()
            if (keyword.isEmpty()) {
                ToastUtils.showShort("请输入景点名称")
            } else {
                ScenicSpotUtils.showSpots(viewBinding.rvResult, adapter, "google", keyword)
            }
        }
    }
}
