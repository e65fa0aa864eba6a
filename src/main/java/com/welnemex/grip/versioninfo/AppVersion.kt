package com.welnemex.grip.versioninfo

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * The installed app's version as "name (code)", as reported with crashes and logs.
 */
fun Context.appVersion(): String {
    val packageInfo = packageManager.getPackageInfo(packageName, 0)
    return "${packageInfo.versionName.orEmpty()} (${PackageInfoCompat.getLongVersionCode(packageInfo)})"
}
