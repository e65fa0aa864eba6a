package com.welnemex.android.user.network

import com.welnemex.android.user.model.UserPreferences
import com.welnemex.android.user.model.UserPreferencesSyncStatus
import kotlinx.serialization.Serializable

/** The user's app preferences as the preferences endpoint sends and takes them. */
@Serializable
data class NetworkUserPreferences(
    val runningBalanceEnabled: Boolean = false
)

/** Preferences from the server carry no local change. */
fun NetworkUserPreferences.toDomain() = UserPreferences(
    runningBalanceEnabled = runningBalanceEnabled,
    syncStatus = UserPreferencesSyncStatus.NONE,
    syncTimestamp = System.currentTimeMillis()
)

fun UserPreferences.toNetwork() = NetworkUserPreferences(runningBalanceEnabled)
