package com.welnemex.android.sharedpreferences

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.welnemex.android.sharedpreferences.framework.UserScopedSharedPreferencesManager
import java.util.UUID

/** Which version of the app wrote the user's stored data. */
class VersionModel(
    private val context: Context,
    localUserId: UUID
) : UserScopedSharedPreferencesManager(context, localUserId) {

    private val storedVersionEntry = createEntry("versionModel.appVersion", -1L)

    /** The version of the installed app. */
    val currentAppVersion: Long
        get() = PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))

    /** -1 until a version is stored. */
    var storedAppVersion: Long
        get() = storedVersionEntry.get()
        set(value) = storedVersionEntry.set(value)
}
