package com.welnemex.android.externaltransferaccount.shared.network

import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.WelnemexResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit endpoints for a user's accounts at other banks: setting one up, verifying it with the
 * two micro-deposits sent to it, renaming, unmasking its number and removing it.
 */
interface ExternalTransferAccountsApi {

    companion object : NetworkConversionProvider {
        // Bodies are read with Kotlin serialization, so Gson needs no converters here.
        override val serializers: List<JsonNodeSerializer<*>> = emptyList()
        override val deserializers: List<JsonNodeDeserializer<*>> = emptyList()
    }

    /** 200 [NetworkRoutingNumberInfo] for a known routing number, 404 otherwise. */
    @GET("/routing-numbers/{routingNumber}")
    fun validateRoutingNumber(@Path("routingNumber") routingNumber: String): Deferred<WelnemexResponse>

    /** 200 [NetworkExternalTransferAccounts]: both the verified and the pending accounts. */
    @GET("/users/{userId}/external-transfer-accounts")
    fun getAccounts(@Path("userId") userId: String): Deferred<WelnemexResponse>

    /** 201 with the new pending [NetworkExternalTransferAccount]; the micro-deposits go out at once. */
    @POST("/users/{userId}/external-transfer-accounts")
    fun createAccount(
        @Path("userId") userId: String,
        @Body request: CreateExternalTransferAccountRequest,
    ): Deferred<WelnemexResponse>

    /** 204; sends a pending account two new micro-deposits. */
    @POST("/users/{userId}/external-transfer-accounts/{accountId}/micro-deposits")
    fun initiateMicroDeposits(
        @Path("userId") userId: String,
        @Path("accountId") accountId: String,
    ): Deferred<WelnemexResponse>

    /** 200 with the verified [NetworkExternalTransferAccount], or 400 [NetworkVerificationFailure]. */
    @POST("/users/{userId}/external-transfer-accounts/{accountId}/verification")
    fun verifyMicroDeposits(
        @Path("userId") userId: String,
        @Path("accountId") accountId: String,
        @Body request: VerifyMicroDepositsRequest,
    ): Deferred<WelnemexResponse>

    /** 204 */
    @PUT("/users/{userId}/external-transfer-accounts/{accountId}/name")
    fun renameAccount(
        @Path("userId") userId: String,
        @Path("accountId") accountId: String,
        @Body request: RenameExternalTransferAccountRequest,
    ): Deferred<WelnemexResponse>

    /** 200 [NetworkUnmaskedAccountNumber] */
    @GET("/users/{userId}/external-transfer-accounts/{accountId}/number")
    fun getAccountNumber(
        @Path("userId") userId: String,
        @Path("accountId") accountId: String,
    ): Deferred<WelnemexResponse>

    /** 204; 409 when the account's scheduled transfers could not be removed with it. */
    @DELETE("/users/{userId}/external-transfer-accounts/{accountId}")
    fun deleteAccount(
        @Path("userId") userId: String,
        @Path("accountId") accountId: String,
    ): Deferred<WelnemexResponse>
}
