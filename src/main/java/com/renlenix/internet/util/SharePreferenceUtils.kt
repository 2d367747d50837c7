/*
 * Reads and writes the private "app" preferences file through DongApplication's context.
 */
package com.renlenix.internet.util

import android.content.Context
import com.renlenix.streetscenes.base.DongApplication

object SharePreferenceUtils {
    private val preferences
        get() = DongApplication.getContext().getSharedPreferences("app", Context.MODE_PRIVATE)

    fun put(key: String, value: Any) {
        val editor = preferences.edit()
        if (value is Boolean) editor.putBoolean(key, value) else editor.putString(key, value.toString())
        editor.apply()
    }

    /**
     * The type of default picks the getter: a Boolean default reads a Boolean, and anything else
     * reads a String. put saves non-Booleans with toString, so 5 comes back as "5".
     */
    fun get(key: String, default: Any): Any =
        if (default is Boolean) preferences.getBoolean(key, default) else preferences.getString(key, default.toString())!!
}
