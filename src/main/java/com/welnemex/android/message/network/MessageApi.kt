package com.welnemex.android.message.network

import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path

interface MessageApi {
    @GET("/users/{userId}/messages")
    fun getMessages(@Path("userId") userId: String): Deferred<WelnemexResponse>
}
