package com.welnemex.android.settings.presentation.versioninfo

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * The installed app's version name and version code.
 */
data class AppVersion(
    val name: String,
    val code: Long,
)

/**
 * Reads the version of the app that [context] belongs to from the package manager.
 */
fun appVersion(context: Context): AppVersion {
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    return AppVersion(
        name = packageInfo.versionName.orEmpty(),
        code = PackageInfoCompat.getLongVersionCode(packageInfo),
    )
}
