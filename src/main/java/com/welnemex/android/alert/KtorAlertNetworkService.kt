/*
 * Calls the alert endpoints over Ktor and maps their JSON models to domain alerts. Each call
 * builds a path under users/{userId}, sends it through the safe request helpers and checks the
 * status before decoding. Every failing status goes through failed(), which reports the response
 * to the shared error handler and returns its failure reason as a Left. Create and update share
 * accountAlert() for the status check and decode. The private name tables at the bottom convert
 * alert types and channels in both directions; a server name the client doesn't know becomes
 * NOT_RECOGNIZED_BY_CLIENT or is dropped.
 */
package com.welnemex.android.alert

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.alert.model.AccountAlerts
import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.model.AlertChannelType
import com.welnemex.android.alert.model.AlertConfigurationType
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.model.AvailableAccountAlert
import com.welnemex.android.alert.model.ConfiguredAccountAlert
import com.welnemex.android.alert.model.AlertSyncStatus
import com.welnemex.android.alert.network.AlertNetworkService
import com.welnemex.android.alert.network.NetworkAccountAlert
import com.welnemex.android.alert.network.NetworkAccountAlertBody
import com.welnemex.android.alert.network.NetworkAccountAlerts
import com.welnemex.android.alert.network.NetworkAlert
import com.welnemex.android.alert.network.NetworkAlertReadBody
import com.welnemex.android.alert.network.NetworkAlerts
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.failureReason
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import java.math.BigDecimal
import unnamed.decodeBody
import unnamed.failureReason
import unnamed.safeDelete
import unnamed.safeGet
import unnamed.safePost
import unnamed.safePut

class KtorAlertNetworkService(
    private val client: HttpClient,
    private val errorHandler: DefaultApiErrorHandler,
) : AlertNetworkService {

    override suspend fun getAlerts(userId: String): Either<String, List<Alert>> {
        val response = client.safeGet(path = "users/$userId/alerts")
        // Only exactly 200 is accepted here, so any other 2xx code also counts as a failure.
        if (response.status.value != 200) {
            return response.failed()
        }
        return when (val body = response.decodeBody(NetworkAlerts.serializer())) {
            is Either.Left -> body.value.failureReason().left()
            is Either.Right -> body.value.alerts.map { it.toDomain() }.right()
        }
    }

    override suspend fun markAlertAsRead(userId: String, alertId: String): Either<String, Unit> {
        val response = client.safePut(
            path = "users/$userId/alerts/$alertId",
            body = NetworkAlertReadBody(read = true),
            serializer = NetworkAlertReadBody.serializer(),
        )
        // Any 2xx code counts as success, and the response body is never read.
        return if (response.status.value in 200..299) Unit.right() else response.failed()
    }

    override suspend fun deleteAlert(userId: String, alertId: String): Either<String, Unit> {
        val response = client.safeDelete(path = "users/$userId/alerts/$alertId")
        // An alert the server no longer has is as good as deleted.
        return if (response.status.value in 200..299 || response.status.value == 404) Unit.right() else response.failed()
    }

    override suspend fun getAccountAlerts(userId: String, accountId: String): Either<String, AccountAlerts> {
        val response = client.safeGet(path = "users/$userId/accounts/$accountId/alerts")
        if (response.status.value != 200) {
            return response.failed()
        }
        return when (val body = response.decodeBody(NetworkAccountAlerts.serializer())) {
            is Either.Left -> body.value.failureReason().left()
            is Either.Right -> AccountAlerts(
                available = body.value.available.map {
                    // An available channel the client doesn't know is dropped, so an alert kind
                    // can end up with an empty channel list. An unknown kind becomes
                    // NOT_RECOGNIZED_BY_CLIENT.
                    AvailableAccountAlert(it.alertType.toAlertConfigurationType(), it.availableChannels.mapNotNull { channel -> channel.toAlertChannelType() })
                },
                configured = body.value.configured.map { it.toDomain() },
            ).right()
        }
    }

    /**
     * The amount is sent as a plain decimal string (1E+3 goes out as "1000"), and a null amount
     * stays null. A NOT_RECOGNIZED_BY_CLIENT type throws in toNetwork before any request is made.
     */
    override suspend fun createAccountAlert(
        userId: String,
        accountId: String,
        alertType: AlertConfigurationType,
        amount: BigDecimal?,
        channels: List<AlertChannelType>,
    ): Either<String, ConfiguredAccountAlert> = client.safePost(
        path = "users/$userId/accounts/$accountId/alerts",
        body = NetworkAccountAlertBody(alertType.toNetwork(), amount?.toPlainString(), channels.map { it.toNetwork() }),
        serializer = NetworkAccountAlertBody.serializer(),
    ).accountAlert()

    /**
     * This call leaves alertType null, so the body carries only the amount and the channels.
     */
    override suspend fun updateAccountAlert(
        userId: String,
        accountId: String,
        alertId: AlertId,
        amount: BigDecimal?,
        channels: List<AlertChannelType>,
    ): Either<String, ConfiguredAccountAlert> = client.safePut(
        path = "users/$userId/accounts/$accountId/alerts/${alertId.id}",
        body = NetworkAccountAlertBody(amount = amount?.toPlainString(), channels = channels.map { it.toNetwork() }),
        serializer = NetworkAccountAlertBody.serializer(),
    ).accountAlert()

    /**
     * Unlike deleteAlert, this call treats a 404 as a failure.
     */
    override suspend fun deleteAccountAlert(userId: String, accountId: String, alertId: AlertId): Either<String, Unit> {
        val response = client.safeDelete(path = "users/$userId/accounts/$accountId/alerts/${alertId.id}")
        return if (response.status.value in 200..299) Unit.right() else response.failed()
    }

    /**
     * Any 2xx response is decoded as one NetworkAccountAlert and mapped to the domain type.
     */
    private suspend fun HttpResponse.accountAlert(): Either<String, ConfiguredAccountAlert> {
        if (status.value !in 200..299) {
            return failed()
        }
        return when (val body = decodeBody(NetworkAccountAlert.serializer())) {
            is Either.Left -> body.value.failureReason().left()
            is Either.Right -> body.value.toDomain().right()
        }
    }

    /**
     * The Nothing type lets the result stand in for any Either<String, T> return.
     */
    private suspend fun HttpResponse.failed(): Either<String, Nothing> {
        errorHandler.handleHttpResponse(this)
        return failureReason().left()
    }
}

/**
 * A null read flag becomes unread and a missing expiration date never expires.
 */
fun NetworkAlert.toDomain(): Alert = Alert(
    id = id,
    name = name,
    message = message.orEmpty(),
    date = DateUtil.getDateTimeFromString(date),
    expirationDate = expirationDate?.let { DateUtil.getDateTimeFromString(it) } ?: 0L,
    alertType = alertType,
    read = read ?: false,
    deepLink = deepLink,
    syncStatus = AlertSyncStatus.NONE,
)

/**
 * Wire names of the alert types. NOT_RECOGNIZED_BY_CLIENT has no entry, which is how toNetwork
 * refuses it.
 */
private val alertTypeNames = mapOf(
    AlertConfigurationType.ACCOUNT_BALANCE_LOW to "AccountBalanceLow",
    AlertConfigurationType.ACCOUNT_BALANCE_HIGH to "AccountBalanceHigh",
    AlertConfigurationType.TRANSACTION_CREDIT to "TransactionCredit",
    AlertConfigurationType.TRANSACTION_DEBIT to "TransactionDebit",
    AlertConfigurationType.DEPOSIT to "Deposit",
)

/**
 * Every AlertChannelType has an entry here, and getValue in toNetwork relies on that.
 */
private val channelNames = mapOf(
    AlertChannelType.EMAIL to "Email",
    AlertChannelType.SMS to "Sms",
    AlertChannelType.PUSH to "Push",
)

/**
 * Throws IllegalArgumentException for a type without a wire name.
 */
private fun AlertConfigurationType.toNetwork(): String = requireNotNull(alertTypeNames[this]) { "Can't send $this" }

/**
 * Looks the type up by its wire name, exactly and case-sensitively: "Deposit" gives DEPOSIT, but
 * "deposit" gives NOT_RECOGNIZED_BY_CLIENT.
 */
private fun String.toAlertConfigurationType(): AlertConfigurationType =
    alertTypeNames.entries.firstOrNull { it.value == this }?.key ?: AlertConfigurationType.NOT_RECOGNIZED_BY_CLIENT

private fun AlertChannelType.toNetwork(): String = channelNames.getValue(this)

// A channel this client doesn't know is left out.
private fun String.toAlertChannelType(): AlertChannelType? = channelNames.entries.firstOrNull { it.value == this }?.key

/**
 * An amount that is missing or not a valid decimal string becomes null.
 */
fun NetworkAccountAlert.toDomain(): ConfiguredAccountAlert = ConfiguredAccountAlert(
    id = AlertId(id),
    alertType = alertType.toAlertConfigurationType(),
    amount = amount?.toBigDecimalOrNull(),
    channels = channels.mapNotNull { it.toAlertChannelType() },
)
