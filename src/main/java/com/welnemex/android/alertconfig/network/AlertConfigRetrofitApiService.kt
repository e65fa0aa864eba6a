/*
 * Turns raw Retrofit responses into Either results for the alert configuration calls. Every public
 * method hands its request lambda to call, which catches thrown exceptions and rejects
 * unsuccessful responses. The reads then decode the body with the shared JSON instance, and the
 * writes drop it with map { }. Because reads and writes share that path, they report errors the
 * same way.
 */
package com.welnemex.android.alertconfig.network

import arrow.core.Either
import arrow.core.flatMap
import com.welnemex.android.alertconfig.api.AlertConfigApi
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.model.AlertChannelSettings
import com.welnemex.android.alertconfig.repository.AccountAlertsData
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.network.toRequestBody
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Adapts [AlertConfigApi] to [AlertConfigApiService]. Every unsuccessful response is handed to
 * the error handler (sign-out on 401, lock events on 403) before it becomes a Left.
 */
class AlertConfigRetrofitApiService(
    private val alertConfigApi: AlertConfigApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : AlertConfigApiService {

    override suspend fun getAccountAlerts(userId: String, accountId: String): Either<Throwable, AccountAlertsData> =
        call { alertConfigApi.getAccountAlerts(userId, accountId) }.decode(AccountAlertsData.serializer())

    override suspend fun updateAccountAlert(
        userId: String,
        accountId: String,
        alertTypeId: String,
        channelSettings: AlertChannelSettings,
    ): Either<Throwable, Unit> = call {
        // The settings are serialized into the request body. The response body is ignored, and
        // success maps to Unit.
        alertConfigApi.putAccountAlert(userId, accountId, alertTypeId, channelSettings.toRequestBody(AlertChannelSettings.serializer()))
    }.map { }

    /**
     * The server wraps the list in an object with an alerts field, so the response is decoded as
     * UserAlerts and then unwrapped.
     */
    override suspend fun getUserAlerts(userId: String): Either<Throwable, List<Alert>> =
        call { alertConfigApi.getUserAlerts(userId) }.decode(UserAlerts.serializer()).map { it.alerts }

    override suspend fun updateUserAlert(
        userId: String,
        alertTypeId: String,
        channelSettings: AlertChannelSettings,
    ): Either<Throwable, Unit> = call {
        alertConfigApi.putUserAlert(userId, alertTypeId, channelSettings.toRequestBody(AlertChannelSettings.serializer()))
    }.map { }

    /**
     * An exception thrown by the request goes to handleError and stays as the Left. A response
     * that arrives but is not successful goes to handleRetrofitResponse and becomes an
     * HttpException Left.
     */
    private suspend fun call(request: suspend () -> Response<ResponseBody>): Either<Throwable, Response<ResponseBody>> =
        Either.catch { request() }
            .mapLeft { it.also(defaultApiErrorHandler::handleError) }
            .flatMap { response ->
                if (response.isSuccessful) {
                    Either.Right(response)
                } else {
                    defaultApiErrorHandler.handleRetrofitResponse(response)
                    Either.Left(HttpException(response))
                }
            }

    /**
     * Runs only on a Right. A null body throws at the !! and unreadable JSON throws while
     * decoding. Either.catch turns both into a Left, so decode failures never reach the error
     * handler.
     */
    private fun <T> Either<Throwable, Response<ResponseBody>>.decode(strategy: DeserializationStrategy<T>): Either<Throwable, T> =
        flatMap { response ->
            Either.catch { WelnemexJsonBuilder.sharedJson.decodeFromString(strategy, response.body()!!.string()) }
        }

    /**
     * Private wrapper used only to decode the user alerts response.
     */
    @Serializable
    private class UserAlerts(val alerts: List<Alert>)
}
