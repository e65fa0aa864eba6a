package com.welnemex.android.depositaccount.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The user's remote deposit accounts: the ones registered, and registering accounts for remote
 * deposits. Bodies are kotlinx serialized, so the companion lists no Gson converters.
 */
interface DepositAccountApi {

    companion object : NetworkConversionProvider {
        override val serializers: List<JsonNodeSerializer<*>> = listOf()
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf()
    }

    /** Answers {rdcAccounts: [NetworkDepositAccount]}. */
    @GET("/users/{userId}/rdcAccounts")
    fun getDepositAccounts(@Path("userId") userId: String): Deferred<WelnemexResponse>

    /** Registers the accounts for remote deposits; answers the registered ones as the GET does. */
    @POST("/users/{userId}/rdcAccounts")
    fun createRdcAccounts(
        @Path("userId") userId: String,
        @Body body: CreateRdcAccountsBody,
    ): Deferred<WelnemexResponse>
}
