package com.welnemex.android.alert.network

import arrow.core.Either
import com.welnemex.android.alert.model.Alert

/**
 * The user's message center alerts on the server. A Left holds the failure reason.
 */
interface AlertNetworkService {
    suspend fun getAlerts(userId: String): Either<String, List<Alert>>

    suspend fun markAlertAsRead(userId: String, alertId: String): Either<String, Unit>

    suspend fun deleteAlert(userId: String, alertId: String): Either<String, Unit>
}
