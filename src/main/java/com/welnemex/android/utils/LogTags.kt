/*
 * Tag strings for Logs; DEFAULT is used by the overloads that take no tag.
 */
package com.welnemex.android.utils

object LogTags {
    const val DEFAULT = "generic"
    const val RECOVERY_DUPE_CALL = "recoveryDupeCall"
    const val SCREEN = "screen"
    const val DASHBOARD_CLASS_CAST = "dashboardClassCast"
    const val HTTP = "http"
    const val USECASE = "usecase"
}
