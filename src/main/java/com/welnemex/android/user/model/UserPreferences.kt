package com.welnemex.android.user.model

/**
 * The user's app preferences. [syncStatus] is UPDATED while a local change waits to be sent;
 * [syncTimestamp] is when the row was last written.
 */
data class UserPreferences(
    val runningBalanceEnabled: Boolean,
    val syncStatus: UserPreferencesSyncStatus,
    val syncTimestamp: Long
)
