/*
 * A Retrofit interface for the account-to-account transfer flow. The POST starts a transfer and
 * its response carries a task id. The four PUTs each send one step event to that same task URL.
 * Every call returns a Deferred that the caller awaits for a WelnemexResponse. The companion
 * supplies the conversion lists for this API, and both lists are empty.
 */
package com.welnemex.android.aggtransfer.network

import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.RequestUtil
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AggTransferApi {

    /**
     * The four PUT methods share this path and this signature shape. Only the body type sent
     * differs, so choosing the method chooses the step.
     */
    @PUT("/users/{userId}/tasks/{taskId}")
    fun selectToAccount(
        @Path("userId") userId: String,
        @Path("taskId") taskId: String,
        @Body updateTaskEvent: SelectToTransferInformation
    ): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/tasks/{taskId}")
    fun selectFromAccount(
        @Path("userId") userId: String,
        @Path("taskId") taskId: String,
        @Body updateTaskEvent: SelectFromTransferAccount
    ): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/tasks/{taskId}")
    fun selectTransferClass(
        @Path("userId") userId: String,
        @Path("taskId") taskId: String,
        @Body updateTaskEvent: SelectTransferClass
    ): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/tasks/{taskId}")
    fun confirmTransfer(
        @Path("userId") userId: String,
        @Path("taskId") taskId: String,
        @Body updateTaskEvent: ConfirmAccountToAccountTransfer
    ): Deferred<WelnemexResponse>

    /**
     * The POST needs no payload, so the body defaults to RequestUtil.EMPTY_BODY and callers pass
     * only userId.
     */
    @POST("/users/{userId}/transfers")
    fun initiateTransfer(
        @Path("userId") userId: String,
        @Body emptyBody: RequestBody = RequestUtil.EMPTY_BODY
    ): Deferred<WelnemexResponse>

    /**
     * With both lists empty, this API registers no JsonNode serializers or deserializers of its
     * own.
     */
    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
    }
}
