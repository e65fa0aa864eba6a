package com.welnemex.android.highrisk.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface HighRiskApi {

    /** 204 when the session may act now; 202 {challengeType} when the user must prove who they are first. */
    @GET("/users/{userId}/high-risk-authorization")
    fun highRiskAuthorizationCheck(@Path("userId") userId: String): Deferred<WelnemexResponse>

    /** 204 with a new Authorization token when the credentials are right; 401 when not; 403 {reason} when locked. */
    @PUT("/users/{userId}/high-risk-authorization")
    fun highRiskAuthorizationRequest(
        @Path("userId") userId: String,
        @Body request: NetworkHighRiskAuthorizationRequest,
    ): Deferred<WelnemexResponse>

    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
    }
}
