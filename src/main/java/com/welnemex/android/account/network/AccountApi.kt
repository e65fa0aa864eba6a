/*
 * Declares the HTTP endpoints for reading and changing a user's accounts as a Retrofit interface,
 * and its companion supplies the JSON serializers and deserializers that go with them. Each method
 * puts its userId, and where present its accountId, into the URL path. The PUT and POST methods
 * send their body argument as the request body. Methods returning Single suit RxJava callers,
 * while those returning Deferred are awaited from coroutines; both hand back the same
 * WelnemexResponse wrapper.
 */
package com.welnemex.android.account.network

import com.welnemex.android.institution.network.InstitutionLinkDeserializer
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import io.reactivex.Single
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface AccountApi {

    /**
     * The companion object is this API's NetworkConversionProvider, so the lists below are reached
     * through AccountApi itself rather than through an instance.
     */
    companion object : NetworkConversionProvider {

        override val serializers: List<JsonNodeSerializer<*>> = listOf(
            AccountIdSerializer(),
        )

        override val deserializers: List<JsonNodeDeserializer<*>> = listOf(
            NetworkAccountDeserializer(),
            AccountIdDeserializer(),
            AccountRewardsDeserializer(),
            NetworkAccountEntitlementsDeserializer(),
            RegDConfigurationDeserializer(),
            RewardRequirementDeserializer(),
            InstitutionLinkDeserializer(),
        )
    }

    @PUT("/users/{userId}/accounts")
    fun updateAccounts(
        @Path("userId") userId: String,
        @Body accounts: List<UpdateAccountsRequest.AccountUpdate>
    ): Single<WelnemexResponse>

    @POST("/users/{userId}/accounts")
    fun createAccount(
        @Path("userId") userId: String,
        @Body createAccountData: CreateAccountRequest
    ): Deferred<WelnemexResponse>

    /**
     * Uses the same PUT endpoint and body as updateAccounts; only the return type differs, giving
     * coroutine callers a Deferred instead of a Single.
     */
    @PUT("/users/{userId}/accounts")
    fun updateAccountsV2(
        @Path("userId") userId: String,
        @Body accounts: List<UpdateAccountsRequest.AccountUpdate>
    ): Deferred<WelnemexResponse>

    @PUT("/users/{userId}/accounts/{accountId}")
    @Deprecated(message = "use deferred ya fool!")
    fun deprecatedUpdateAccount(
        @Path("userId") userId: String,
        @Path("accountId") accountId: String,
        @Body updateAccount: UpdateAccountRequest
    ): Single<WelnemexResponse>

    @PUT("/users/{userId}/accounts/{accountId}")
    fun updateAccount(
        @Path("userId") userId: String,
        @Path("accountId") accountId: String,
        @Body updateAccount: UpdateAccountRequest
    ): Deferred<WelnemexResponse>

    @GET("/users/{userId}/accounts/{accountId}/number")
    fun getAccountNumber(
        @Path("userId") userId: String,
        @Path("accountId") accountId: String
    ): Deferred<WelnemexResponse>

    @GET("/users/{userId}/accounts/{accountId}/rewards")
    fun getAccountRewards(
        @Path("userId") userId: String,
        @Path("accountId") accountId: String
    ): Deferred<WelnemexResponse>

}
