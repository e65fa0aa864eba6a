/*
 * Declares the member transfer calls as Retrofit requests that return a Deferred for callers to
 * await. The companion provides the conversion setup: no custom serializers, and one deserializer
 * for source accounts.
 */
package com.welnemex.android.membertransfer.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MemberTransferApi {

    /**
     * The leading slash makes Retrofit resolve the path from the host root rather than from any
     * path in the base URL.
     */
    @GET("/users/{userId}/member-transfers/accounts")
    fun getMemberTransferAccounts(@Path("userId") userId: String): Deferred<WelnemexResponse>

    @POST("/users/{userId}/member-transfers")
    fun createMemberTransfer(
        @Path("userId") userId: String,
        @Body memberTransfer: NetworkMemberTransfer,
    ): Deferred<WelnemexResponse>

    /**
     * Supplies the conversion lists this API needs when the network layer is built.
     */
    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf(MemberTransferAccountDeserializer())
    }
}
