/*
 * Base for the screens. onCreate sets the layout id from initContentView through DataBindingUtil
 * and keeps the binding in viewBinding. It builds an AdControl only when isUserADControl returns
 * true, then calls initView, so subclasses can use viewBinding there.
 */
package com.renlenix.streetscenes.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.renlenix.advertising.manager.AdControl

abstract class BaseActivity<V : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {
    lateinit var viewBinding: V
    /**
     * Set only when isUserADControl returns true; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adControl: AdControl
    val context: Context
        get() = this

    abstract fun initContentView(savedInstanceState: Bundle?): Int

    open fun isUserADControl() = false

    open fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState))
        if (isUserADControl()) {
            adControl = AdControl()
        }
        initView()
    }

    fun openActivity(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }
}
