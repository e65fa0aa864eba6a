/*
 * A source keyed by a user id string. It reads that user's alert list and writes one alert type's
 * channel settings.
 */
package com.welnemex.android.alertconfig.usecase

import arrow.core.Either
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.model.AlertChannelSettings

/**
 * The alerts about the user (not about one account).
 */
interface AvailableUserAlertsDataSource {
    suspend fun getUserAlerts(userId: String): Either<Throwable, List<Alert>>

    /**
     * Right(Unit) only confirms the write.
     */
    suspend fun updateUserAlert(
        userId: String,
        alertTypeId: String,
        channelSettings: AlertChannelSettings,
    ): Either<Throwable, Unit>
}
