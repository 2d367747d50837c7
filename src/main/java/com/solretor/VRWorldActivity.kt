/*
 * Shows a web page in a WebView under a title, both taken from the intent extras that start() puts
 * in. Callers go through start(), which keeps the extra keys private to this class.
 */
package com.solretor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.renlenix.streetscenes.base.BaseActivity
import com.renlenix.streetscenes.databinding.ActivityPanoramaBinding
import com.renlenix.streetscenes.viewmodel.EmptyModel
import jiejing.ty.wxjjdt.R

class VRWorldActivity : BaseActivity<ActivityPanoramaBinding, EmptyModel>() {
    override fun initContentView(savedInstanceState: Bundle?) = R.layout.activity_panorama

    override fun initView() {
        super.initView()
        viewBinding.tvTitle.text = intent.getStringExtra(TITLE)
        viewBinding.webView.settings.javaScriptEnabled = true
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // passing it to another app.
        viewBinding.webView.webViewClient = WebViewClient()
        // A missing url extra becomes an empty string, because loadUrl takes a non-null String.
        viewBinding.webView.loadUrl(intent.getStringExtra(URL).orEmpty())
    }

    companion object {
        private const val URL = "url"
        private const val TITLE = "title"

        /**
         * url and title may be null; a null title leaves the title view without text.
         */
        fun start(context: Context, url: String?, title: String?) {
            context.startActivity(Intent(context, VRWorldActivity::class.java).putExtra(URL, url).putExtra(TITLE, title))
        }
    }
}
