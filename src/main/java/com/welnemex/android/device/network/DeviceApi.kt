package com.welnemex.android.device.network

import com.welnemex.android.device.model.DeviceInfo
import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

/** The device registration of the session the request's token belongs to. */
interface DeviceApi {

    /** Answers 202, with a fresh token in the Authorization header when the server issues one. */
    @PUT("/users/{userId}/devices/push-registration")
    fun updateNotificationRegistration(
        @Path("userId") userId: String,
        @Body registration: UpdatePushRegistration
    ): Deferred<WelnemexResponse>

    /** Answers 204. */
    @PUT("/users/{userId}/devices")
    fun updateUserDevice(@Path("userId") userId: String, @Body deviceInfo: DeviceInfo): Deferred<WelnemexResponse>
}
