/*
 * Syncs the push-notification registration and then the device info to the server for the current
 * user. The push step runs only when a push registration id exists. A non-202 reply goes to the
 * default error handler and ends the sync with Failure before the device step. A 202 may carry an
 * Authorization header, which is stored as the high-priority JWT. The device-info update counts as
 * Success only on 204.
 */
package com.welnemex.android.device.usecase

import com.welnemex.android.device.network.DeviceApi
import com.welnemex.android.device.network.asUpdatePushRegistration
import com.welnemex.android.device.persistence.DeviceProvider
import com.welnemex.android.device.persistence.PushNotificationInfoProvider
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.TokenLocalDataSource
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DateUtil
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class SyncDeviceAndRegistrationUseCase(
    private val api: DeviceApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val deviceProvider: DeviceProvider,
    private val pushNotificationInfoProvider: PushNotificationInfoProvider,
    private val tokenLocalDataSource: TokenLocalDataSource,
    private val timeProvider: DateUtil.CurrentTimeProvider,
    dispatchers: DispatcherProvider
) : SingleUseCase<Unit, SyncDeviceAndRegistrationUseCase.Result>(dispatchers) {

    sealed class Result {
        object Success : Result()
        /**
         * failureReason is empty when the response yields no reason.
         */
        data class Failure(val failureReason: String) : Result()
    }

    override suspend fun run(params: Unit): Result {
        // The id is read once and reused for both requests.
        val userId = requireCurrentUserUseCase.run().welnemexId
        pushNotificationInfoProvider.pushRegistrationId()
            ?.asUpdatePushRegistration()
            ?.let { pushRegistration ->
                val response = api.updateNotificationRegistration(userId, pushRegistration).await()
                if (response.code != 202) {
                    defaultApiErrorHandler.handleResponse(response)
                    // This return leaves run itself, not just the let, so the device-info update
                    // is skipped.
                    return Result.Failure(response.failureReason().orEmpty())
                } else response.headers["Authorization"]?.let { jwtHeader ->
                    // The server may hand back a fresh token with the registration update
                    tokenLocalDataSource.updateHighPriorityJwt(jwtHeader, timeProvider.elapsedRealtime())
                }
            }

        // Reached when there is no push registration id or the push update returned 202.
        return api.updateUserDevice(userId, deviceProvider.deviceInfo()).await()
            .let { response ->
                if (response.code != 204) {
                    defaultApiErrorHandler.handleResponse(response)
                    Result.Failure(response.failureReason().orEmpty())
                } else Result.Success
            }
    }
}
