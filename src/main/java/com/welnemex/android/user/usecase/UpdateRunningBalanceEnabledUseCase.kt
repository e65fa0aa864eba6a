package com.welnemex.android.user.usecase

import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource

/**
 * Turns the running balance on or off on this device; the sync layer sends the change to the
 * server.
 */
class UpdateRunningBalanceEnabledUseCase(
    private val userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
) {
    fun run(enabled: Boolean) {
        userPreferencesLocalDataSource.updateRunningBalanceEnabled(enabled)
    }
}
