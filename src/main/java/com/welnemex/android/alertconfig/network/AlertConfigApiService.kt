package com.welnemex.android.alertconfig.network

import arrow.core.Either
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.model.AlertChannelSettings
import com.welnemex.android.alertconfig.repository.AccountAlertsData

/**
 * The alert configuration calls. A Left carries what went wrong: the transport failure, an
 * unexpected status or an unreadable body.
 */
interface AlertConfigApiService {
    suspend fun getAccountAlerts(userId: String, accountId: String): Either<Throwable, AccountAlertsData>

    suspend fun updateAccountAlert(
        userId: String,
        accountId: String,
        alertTypeId: String,
        channelSettings: AlertChannelSettings,
    ): Either<Throwable, Unit>

    suspend fun getUserAlerts(userId: String): Either<Throwable, List<Alert>>

    suspend fun updateUserAlert(
        userId: String,
        alertTypeId: String,
        channelSettings: AlertChannelSettings,
    ): Either<Throwable, Unit>
}
