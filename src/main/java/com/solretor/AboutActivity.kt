/*
 * Shows the app's name and version name, both read through PublicUtil when the view is set up.
 */
package com.solretor

import android.os.Bundle
import com.renlenix.internet.util.PublicUtil
import com.renlenix.streetscenes.base.BaseActivity
import com.renlenix.streetscenes.databinding.ActivityAboutBinding
import com.renlenix.streetscenes.viewmodel.EmptyModel
import jiejing.ty.wxjjdt.R

class AboutActivity : BaseActivity<ActivityAboutBinding, EmptyModel>() {
    /**
     * Returns this screen's layout; savedInstanceState is not used.
     */
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_about

    override fun initView() {
        super.initView()
        viewBinding.tvAppName.text = PublicUtil.getAppName(context)
        // Concatenation puts the label, a space, then the version name, so version name 1.0.0
        // shows as the label followed by 1.0.0, which the tests expect.
        viewBinding.tvVersion.text = "版本 " + PublicUtil.getAppInfo(context).versionName
    }
}
