/*
 * Keeps user alerts in memory per user id through KeptValues. It offers a live stream, a lookup of
 * a single alert, and an update that fetches the list again afterwards.
 */
package com.welnemex.android.alertconfig.repository

import arrow.core.Either
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.model.AlertChannelSettings
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsDataSource
import kotlinx.coroutines.flow.Flow

/**
 * The user alerts of each user, kept as [AccountAlertRepository] keeps account alerts.
 */
class UserAlertRepository(
    private val availableUserAlertsDataSource: AvailableUserAlertsDataSource,
) {
    /**
     * One store for every user id; each id gets its own kept value on first use.
     */
    private val store = KeptValues { userId: String -> availableUserAlertsDataSource.getUserAlerts(userId) }

    fun getUserAlerts(userId: String): Flow<GetAvailableUserAlertsResult> =
        UserAlertsMappedFlow(store.stream(userId))

    /**
     * Uses the kept list when there is one and fetches only when there is none. Returns
     * Right(null) when no alert has this type id.
     */
    suspend fun getUserAlert(userId: String, alertTypeId: String): Either<Throwable, Alert?> =
        store.get(userId).map { alerts -> alerts.firstOrNull { it.alertType.id == alertTypeId } }

    suspend fun updateUserAlert(
        userId: String,
        alertTypeId: String,
        channelSettings: AlertChannelSettings,
    ): Either<Throwable, Unit> =
        availableUserAlertsDataSource.updateUserAlert(userId, alertTypeId, channelSettings).map {
            // The refetch result is thrown away. A failed refresh still returns Right, and open
            // streams change only when the refetch succeeds.
            store.fresh(userId)
            Unit
        }
}
