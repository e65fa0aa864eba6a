package com.welnemex.android.transaction.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit endpoints for a transaction's check images. Their answers are plain data classes, so
 * the companion adds no converters.
 */
interface TransactionApi {

    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
    }

    @GET("/users/{userId}/accounts/{accountId}/transactions/{transactionId}/check-images")
    fun getTransactionCheckImageIds(
        @Path("userId") userId: String,
        @Path("accountId") accountId: String,
        @Path("transactionId") transactionId: String,
    ): Deferred<WelnemexResponse>
}
