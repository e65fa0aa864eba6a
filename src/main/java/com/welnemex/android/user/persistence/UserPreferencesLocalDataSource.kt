package com.welnemex.android.user.persistence

import com.welnemex.android.user.model.UserPreferences
import kotlinx.coroutines.flow.Flow

interface UserPreferencesLocalDataSource {

    fun getUserPreferences(): UserPreferences

    fun updateNonPendingUserPreferences(userPreferences: UserPreferences)

    /** A change made on this device, to be sent to the server. */
    fun updateRunningBalanceEnabled(runningBalanceEnabled: Boolean)

    /** The preferences while they hold a change not yet sent, else null. */
    fun observePendingUserPreferences(): Flow<UserPreferences?>

    /** The change written at [pendingTimestamp] reached the server. */
    fun markUserPreferencesAsNotPending(pendingTimestamp: Long)
}
