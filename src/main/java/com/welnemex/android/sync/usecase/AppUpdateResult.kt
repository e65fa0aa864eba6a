package com.welnemex.android.sync.usecase

/** The outcome of checking the installed app against the institution's app settings. */
sealed class AppUpdateResult {
    object UpToDate : AppUpdateResult()
    object NeedsUpdate : AppUpdateResult()
    object Failure : AppUpdateResult()
    data class MigrationRequired(val migrationInfo: MigrationInfo) : AppUpdateResult()
    data class MigrationSuggested(val migrationInfo: MigrationInfo) : AppUpdateResult()
}
