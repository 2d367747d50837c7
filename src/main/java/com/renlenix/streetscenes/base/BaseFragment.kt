/*
 * Base for the pages. onAttach keeps the context, and onCreateView inflates the layout id from
 * initContentView into viewBinding and rootView. onViewCreated then calls initData,
 * initViewObservable and initListener in that order, so all three can use the binding and
 * mContext.
 */
package com.renlenix.streetscenes.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

abstract class BaseFragment<V : ViewDataBinding, VM : ViewModel> : Fragment() {
    lateinit var viewBinding: V
    lateinit var rootView: View
    lateinit var mContext: Context

    abstract fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        viewBinding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false)
        rootView = viewBinding.root
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initViewObservable()
        initListener()
    }

    open fun initData() {
    }

    open fun initViewObservable() {
    }

    open fun initListener() {
    }

    /**
     * Uses mContext, so it has to be called while the fragment is attached.
     */
    fun openActivity(clazz: Class<*>) {
        startActivity(Intent(mContext, clazz))
    }
}
