package com.welnemex.android.alert

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.model.AlertSyncStatus
import com.welnemex.android.alert.network.AlertNetworkService
import com.welnemex.android.alert.network.NetworkAlert
import com.welnemex.android.alert.network.NetworkAlertReadBody
import com.welnemex.android.alert.network.NetworkAlerts
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.failureReason
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import unnamed.decodeBody
import unnamed.failureReason
import unnamed.safeDelete
import unnamed.safeGet
import unnamed.safePut

class KtorAlertNetworkService(
    private val client: HttpClient,
    private val errorHandler: DefaultApiErrorHandler,
) : AlertNetworkService {

    override suspend fun getAlerts(userId: String): Either<String, List<Alert>> {
        val response = client.safeGet(path = "users/$userId/alerts")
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
        return if (response.status.value in 200..299) Unit.right() else response.failed()
    }

    override suspend fun deleteAlert(userId: String, alertId: String): Either<String, Unit> {
        val response = client.safeDelete(path = "users/$userId/alerts/$alertId")
        // An alert the server no longer has is as good as deleted.
        return if (response.status.value in 200..299 || response.status.value == 404) Unit.right() else response.failed()
    }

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
