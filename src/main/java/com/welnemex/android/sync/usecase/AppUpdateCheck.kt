/*
 * Asks the server whether the installed app must be updated or migrated, fetching app info for the
 * stored primary institution, or the build-level institution when none is stored, and mapping it
 * to an AppUpdateResult.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.institution.persistence.BuildLevelInstitutionProvider
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.sync.model.InstitutionAppInfo
import com.welnemex.android.sync.model.Migration
import com.welnemex.android.sync.model.MigrationBlockLevel
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.persistence.AppVersionProvider

class AppUpdateCheck(
    private val api: SyncApi,
    private val appVersionProvider: AppVersionProvider,
    private val institutionLocalDataSource: InstitutionLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val buildLevelInstitutionProvider: BuildLevelInstitutionProvider
) {
    suspend fun checkForAppUpdate(): AppUpdateResult {
        val institutionId = institutionLocalDataSource.getPrimaryInstitution()
            ?.id
            ?: buildLevelInstitutionProvider.buildLevelInstitutionId
        val response = api.getInstitutionAppInfo(institutionId.id).await()
        return if (response.code == 200) {
            // Only a 200 is parsed, and a body that fails to parse becomes Failure instead of
            // throwing; any other status, including other 2xx codes, goes to the default error
            // handler first.
            Either.catch { response.body(InstitutionAppInfo::class.java) }
                .fold({ AppUpdateResult.Failure }, ::determineUpdateResultFromSuccessfulResponse)
        } else {
            defaultApiErrorHandler.handleResponse(response)
            AppUpdateResult.Failure
        }
    }

    private fun determineUpdateResultFromSuccessfulResponse(appInfo: InstitutionAppInfo): AppUpdateResult {
        val migration: Migration? = appInfo.migration
        val minimumVersions = appInfo.minimumVersions
        // Elvis binds tighter than <, so a missing minimum compares against 0: with current
        // version 120, a minimum of 125 gives true and no minimum gives false.
        val requiresUpdate = appVersionProvider.currentAppVersion < minimumVersions?.android ?: 0
        // Matching is case-insensitive, so "Hard" counts as HARD; missing or unrecognised values
        // fall to NONE.
        val blockLevel = when (migration?.blockLevel?.lowercase()) {
            "soft" -> MigrationBlockLevel.SOFT
            "hard" -> MigrationBlockLevel.HARD
            else -> MigrationBlockLevel.NONE
        }
        val migrationInfo = migration?.let {
            MigrationInfo(migrationMessage = migration.message, storeUri = migration.androidApp)
        } ?: MigrationInfo("", "")
        // Order sets precedence: a HARD block wins even when the version is outdated, and SOFT is
        // reported only when no update is required.
        return when {
            blockLevel == MigrationBlockLevel.HARD -> AppUpdateResult.MigrationRequired(
                migrationInfo
            )
            requiresUpdate -> AppUpdateResult.NeedsUpdate
            blockLevel == MigrationBlockLevel.SOFT -> AppUpdateResult.MigrationSuggested(
                migrationInfo
            )
            else -> AppUpdateResult.UpToDate
        }
    }
}
