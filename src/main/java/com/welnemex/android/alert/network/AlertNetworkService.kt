/*
 * Each call takes the user's id, and account alert calls also take the account id. Message center
 * alerts are addressed by a raw string id, while account alerts use AlertId.
 */
package com.welnemex.android.alert.network

import arrow.core.Either
import com.welnemex.android.alert.model.AccountAlerts
import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.model.AlertChannelType
import com.welnemex.android.alert.model.AlertConfigurationType
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.model.ConfiguredAccountAlert
import java.math.BigDecimal

/**
 * The user's message center alerts and the alerts set up on the user's accounts, on the server. A
 * Left holds the failure reason.
 */
interface AlertNetworkService {
    suspend fun getAlerts(userId: String): Either<String, List<Alert>>

    suspend fun markAlertAsRead(userId: String, alertId: String): Either<String, Unit>

    /**
     * KtorAlertNetworkService also returns Right when the server answers 404.
     */
    suspend fun deleteAlert(userId: String, alertId: String): Either<String, Unit>

    suspend fun getAccountAlerts(userId: String, accountId: String): Either<String, AccountAlerts>

    /**
     * The amount is null for alert kinds without a threshold. On success, the call returns the
     * created alert as decoded from the server's answer.
     */
    suspend fun createAccountAlert(
        userId: String,
        accountId: String,
        alertType: AlertConfigurationType,
        amount: BigDecimal?,
        channels: List<AlertChannelType>,
    ): Either<String, ConfiguredAccountAlert>

    /**
     * Only the amount and the channels change; the alert's type is not sent.
     */
    suspend fun updateAccountAlert(
        userId: String,
        accountId: String,
        alertId: AlertId,
        amount: BigDecimal?,
        channels: List<AlertChannelType>,
    ): Either<String, ConfiguredAccountAlert>

    /**
     * KtorAlertNetworkService treats any non-2xx code as a Left, 404 included.
     */
    suspend fun deleteAccountAlert(userId: String, accountId: String, alertId: AlertId): Either<String, Unit>
}
