// Stand-in for commonutil's AppApplicationMgr (not served here): reads the installed package's label and version.
package com.jingewenku.abrahamcaijin.commonutil

import android.content.Context

object AppApplicationMgr {
    @JvmStatic
    fun getAppName(context: Context): String = context.packageManager.getApplicationLabel(context.applicationInfo).toString()

    @JvmStatic
    fun getVersionName(context: Context): String? = context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
