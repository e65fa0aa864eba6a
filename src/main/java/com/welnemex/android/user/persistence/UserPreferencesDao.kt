package com.welnemex.android.user.persistence

import com.welnemex.android.user.model.UserPreferences
import io.reactivex.Flowable
import kotlinx.coroutines.flow.Flow

interface UserPreferencesDao {

    fun observeUserPreferences(): Flowable<UserPreferences>

    /** The stored preferences, or the defaults when none are stored. */
    fun readUserPreferences(): UserPreferences

    /** The preferences while they hold a local change not yet sent, else null. */
    fun userPreferencesWithPendingStatus(): Flow<UserPreferences?>

    /** Clears the pending status, unless the row changed again after [pendingTimestamp]. */
    fun markUserPreferencesAsNotPending(pendingTimestamp: Long)

    /** A local change, to be sent to the server. */
    fun updateRunningBalanceEnabled(runningBalanceEnabled: Boolean)

    /** Preferences from the server; they don't overwrite a local change not yet sent. */
    fun updateNonPendingUserPreferences(userPreferences: UserPreferences)
}
