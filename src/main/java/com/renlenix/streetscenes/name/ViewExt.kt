/*
 * Extension helpers for View: a throttled click setter and shortcuts for showing and hiding.
 */
package com.renlenix.streetscenes.name

import android.view.View

/**
 * Shared by every throttled view, so a tap on one view blocks taps on all the others within the
 * delay.
 */
private var clickTime:Long = 0

fun View.setThrottledClickListener(delay: Long = 500,action: (View) -> Unit) {
    // 距上次响应不足 delay 毫秒的点击直接忽略，避免多次响应
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (clickTime != 0L && currentTime - clickTime < delay) {
            return@setOnClickListener
        }
        clickTime = currentTime
        action(it)
    }
}

fun View.gone(){
    visibility = View.GONE
}

fun View.visible(){
    visibility = View.VISIBLE
}
