/*
 * Satisfies the UserPreferencesLocalDataSource interface over a UserPreferencesDao, adding no
 * logic or state of its own, so threading and failure behaviour are whatever the DAO gives.
 */
package com.welnemex.android.database.user

import com.welnemex.android.user.model.UserPreferences
import com.welnemex.android.user.persistence.UserPreferencesDao
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import kotlinx.coroutines.flow.Flow

/** Implements UserPreferencesLocalDataSource by passing every call to userPreferencesDao. */
class SqliteUserPreferencesLocalDataSource(
    private val userPreferencesDao: UserPreferencesDao,
) : UserPreferencesLocalDataSource {

    override fun getUserPreferences(): UserPreferences = userPreferencesDao.readUserPreferences()

    override fun updateNonPendingUserPreferences(userPreferences: UserPreferences) =
        userPreferencesDao.updateNonPendingUserPreferences(userPreferences)

    override fun updateRunningBalanceEnabled(runningBalanceEnabled: Boolean) =
        userPreferencesDao.updateRunningBalanceEnabled(runningBalanceEnabled)

    /**
     * Maps onto the DAO's userPreferencesWithPendingStatus flow; a null it emits reaches the
     * caller unchanged.
     */
    override fun observePendingUserPreferences(): Flow<UserPreferences?> =
        userPreferencesDao.userPreferencesWithPendingStatus()

    /**
     * The timestamp goes to the DAO as it is; which rows it clears is decided there.
     */
    override fun markUserPreferencesAsNotPending(pendingTimestamp: Long) =
        userPreferencesDao.markUserPreferencesAsNotPending(pendingTimestamp)
}
