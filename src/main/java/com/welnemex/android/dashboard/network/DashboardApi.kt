package com.welnemex.android.dashboard.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.RequestUtil
import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface DashboardApi {

    /**
     * The cards the institution offers and the user's configuration of them, as one
     * [NetworkDashboard].
     */
    @GET("/users/{userId}/institutions/{institutionId}/dashboard")
    fun getDashboard(
        @Path("userId") userId: String,
        @Path("institutionId") institutionId: String,
    ): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/dashboard/configuration")
    fun updateDashboardConfiguration(
        @Path("userId") userId: String,
        @Body configuration: NetworkDashboardConfiguration,
    ): Deferred<WelnemexResponse>

    /**
     * The ad shown in the dashboard card with this id, as a [NetworkDashboardAd].
     */
    @GET("/dashboard/ads/{cardId}")
    fun getDashboardAd(@Path("cardId") cardId: String): Deferred<WelnemexResponse>

    @POST("/dashboard/ads/clickthrough/{token}")
    fun postMarketingClickthrough(
        @Path("token") token: String,
        @Body emptyBody: RequestBody = RequestUtil.EMPTY_BODY,
    ): Deferred<WelnemexResponse>

    companion object : NetworkConversionProvider {
        // Bodies are kotlinx-serialization classes, so no Gson converters are registered.
        override val serializers: List<JsonNodeSerializer<*>> = listOf()
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf()
    }
}
