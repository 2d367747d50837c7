/*
 * Reads facts about the app's own package from PackageManager.
 */
package com.renlenix.internet.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object PublicUtil {
    fun getAppName(context: Context) = context.applicationInfo.loadLabel(context.packageManager).toString()

    fun getAppInfo(context: Context): PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

    /**
     * Gives "" when the key is absent, when there is no meta-data bundle, or when the value is not
     * a String.
     */
    fun metadata(context: Context, key: String): String = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData?.getString(key) ?: ""
}
