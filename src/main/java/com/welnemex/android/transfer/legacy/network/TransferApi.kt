/*
 * Declares the Retrofit calls that create, update and delete a user's scheduled transfers. Each
 * returns a Deferred response that callers await.
 */
package com.welnemex.android.transfer.legacy.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Scheduled transfers: each call answers with the id of the server task whose events tell the
 * outcome.
 */
interface TransferApi {

    /**
     * No transfer id is in the path; the body alone describes the new transfer.
     */
    @POST("/users/{userId}/transfers")
    fun createTransfer(
        @Path("userId") userId: String,
        @Body transfer: NetworkScheduledTransfer,
    ): Deferred<WelnemexResponse>

    /**
     * The path id names the transfer to change, and the body carries its full new state.
     */
    @PUT("/users/{userId}/transfers/{transferId}")
    fun updateTransfer(
        @Path("userId") userId: String,
        @Path("transferId") transferId: String,
        @Body transfer: NetworkScheduledTransfer,
    ): Deferred<WelnemexResponse>

    /**
     * No body is sent; the two path ids alone name the transfer.
     */
    @DELETE("/users/{userId}/transfers/{transferId}")
    fun deleteTransfer(
        @Path("userId") userId: String,
        @Path("transferId") transferId: String,
    ): Deferred<WelnemexResponse>

    /**
     * The companion is the interface's NetworkConversionProvider and adds no converters of its
     * own, since both lists are empty.
     */
    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
    }
}
