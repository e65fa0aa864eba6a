/*
 * Declares the Retrofit calls for one user's messages: listing them, setting one message's read
 * mark and deleting one message. Each call returns a Deferred that the caller awaits for a
 * WelnemexResponse. The companion hands the network setup empty serializer and deserializer lists.
 */
package com.welnemex.android.message.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface MessageApi {
    @GET("/users/{userId}/messages")
    fun getMessages(@Path("userId") userId: String): Deferred<WelnemexResponse>

    /**
     * Sends only the read mark, as a NetworkMessageReadBody.
     */
    @PUT("/users/{userId}/messages/{messageId}")
    fun updateMessage(
        @Path("userId") userId: String,
        @Path("messageId") messageId: String,
        @Body body: NetworkMessageReadBody,
    ): Deferred<WelnemexResponse>

    /**
     * Deletes a single message by id; removing several messages takes one call per id.
     */
    @DELETE("/users/{userId}/messages/{messageId}")
    fun deleteMessage(
        @Path("userId") userId: String,
        @Path("messageId") messageId: String,
    ): Deferred<WelnemexResponse>

    /** Messages need no converters of their own. */
    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = listOf()
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf()
    }
}
