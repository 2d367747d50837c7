/*
 * Start screen that, through BaseActivity, binds the activity_dong_start layout with an
 * EmptyModel.
 */
package com.priderex.map

import android.os.Bundle
import com.renlenix.streetscenes.base.BaseActivity
import com.renlenix.streetscenes.databinding.ActivityDongStartBinding
import com.renlenix.streetscenes.viewmodel.EmptyModel
import jiejing.ty.wxjjdt.R

class DongStartActivity : BaseActivity<ActivityDongStartBinding, EmptyModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dong_start
    }

    /**
     * Adds nothing beyond BaseActivity.initView.
     */
    override fun initView() {
        super.initView()
    }
}
