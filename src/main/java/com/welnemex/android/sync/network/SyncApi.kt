/*
 * Declares the Retrofit endpoints the sync layer calls for a user's accounts, entitlements,
 * deposits, transfers, transactions and transfer accounts, plus institution details, institution
 * app info and conversation settings. Every method returns a Deferred<WelnemexResponse>, so
 * callers await it inside a coroutine and branch on the response code themselves, as
 * AppUpdateCheck does with getInstitutionAppInfo. The companion object doubles as the
 * NetworkConversionProvider for this API, listing no serializers and a fixed set of account,
 * institution, transfer and user deserializers.
 */
package com.welnemex.android.sync.network

import com.welnemex.android.account.network.AccountIdDeserializer
import com.welnemex.android.account.network.NetworkAccountDeserializer
import com.welnemex.android.account.network.NetworkAccountEntitlementsDeserializer
import com.welnemex.android.account.network.RegDConfigurationDeserializer
import com.welnemex.android.institution.network.ExternalTransferSettingsDeserializer
import com.welnemex.android.institution.network.InstitutionBalanceSettingsDeserializer
import com.welnemex.android.institution.network.InstitutionLinkDeserializer
import com.welnemex.android.institution.network.InstitutionMessagesDeserializer
import com.welnemex.android.institution.network.InstitutionStaticLinkDeserializer
import com.welnemex.android.institution.network.PrimaryInstitutionDeserializer
import com.welnemex.android.institution.network.PrimaryInstitutionResultDeserializer
import com.welnemex.android.institution.network.RegDSettingsDeserializer
import com.welnemex.android.institution.network.SmallBusinessSettingsDeserializer
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.network.JsonNodeDeserializer
import com.welnemex.android.network.JsonNodeSerializer
import com.welnemex.android.network.NetworkConversionProvider
import com.welnemex.android.network.RequestUtil
import com.welnemex.android.transfer.legacy.network.TransferDeserializer
import com.welnemex.android.transfer.legacy.network.TransferFrequencyDeserializer
import com.welnemex.android.transfer.legacy.network.TransferIdDeserializer
import com.welnemex.android.transferaccount.network.TransferAccountIdDeserializer
import com.welnemex.android.user.network.AddressDeserializer
import com.welnemex.android.user.network.UserDeserializer
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SyncApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL, whereas startSync's "v0/..." path has no slash and is appended to
     * the base URL. The etag goes out as If-None-Match, letting the server answer 304 when the
     * client's copy is current.
     */
    @GET("/users/{userId}/accounts")
    fun getAccounts(@Path("userId") userId: String, @Header("If-None-Match") etag: String): Deferred<WelnemexResponse>

    /**
     * The body defaults to RequestUtil.EMPTY_BODY, so callers normally pass only the user id and
     * the flag; the Boolean is sent in the disable-bill-pay-fetch header as its string form,
     * "true" or "false".
     */
    @PUT("v0/users/{userId}/sync")
    fun startSync(
        @Path("userId") userWelnemexId: String,
        @Body emptyBody: RequestBody = RequestUtil.EMPTY_BODY,
        @Header(DISABLE_BILL_PAY_FETCH_HEADER) header: Boolean
    ): Deferred<WelnemexResponse>

    @GET("/users/{userId}/accounts/entitlements")
    fun getAccountEntitlements(@Path("userId") userId: String): Deferred<WelnemexResponse>

    @GET("/users/{userId}/deposits")
    fun getDeposits(@Path("userId") userWelnemexId: String, @Header("If-None-Match") etag: String):
        Deferred<WelnemexResponse>

    @GET("/users/{userId}/transfers")
    fun getTransfers(
        @Path("userId") userWelnemexId: String,
        @Header("If-None-Match") etag: String
    ): Deferred<WelnemexResponse>

    /**
     * Retrofit leaves out the updatedSince parameter entirely when transactionsUpdatedSince is
     * null.
     */
    @GET("/users/{userId}/transactions")
    fun getTransactions(
        @Path("userId") userWelnemexId: String,
        @Query("updatedSince") transactionsUpdatedSince: Long?,
        @Header("If-None-Match") etag: String
    ): Deferred<WelnemexResponse>

    @GET("/users/{userId}/transfers/accounts")
    fun getTransferAccounts(
        @Path("userId") userWelnemexId: String,
        @Header("If-None-Match") etag: String
    ): Deferred<WelnemexResponse>

    /**
     * Unlike the list endpoints, the etag here is nullable; Retrofit drops a null header value, so
     * a call with no stored tag sends no If-None-Match.
     */
    @GET("/users/{userId}/institutions/{institutionId}")
    fun getPrimaryInstitution(
        @Path("userId") userId: String,
        @Path("institutionId") institutionId: String,
        @Header("If-None-Match") etag: String?
    ): Deferred<WelnemexResponse>

    /**
     * Overload that addresses the institution without a user id; it differs from the user-scoped
     * call only by path.
     */
    @GET("/institutions/{institutionId}")
    fun getPrimaryInstitution(
        @Path("institutionId") institutionId: String,
        @Header("If-None-Match") etag: String?
    ): Deferred<WelnemexResponse>

    @GET("/institutions/{institutionId}/app")
    fun getInstitutionAppInfo(
        @Path("institutionId") institutionId: String
    ): Deferred<WelnemexResponse>

    @GET("/a/conversations/api/consumer/settings")
    fun getConversationsAbilities(): Deferred<WelnemexResponse>

    companion object : NetworkConversionProvider {
        // Referenced from startSync's @Header annotation, whose argument must be a compile-time
        // constant, hence const val.
        private const val DISABLE_BILL_PAY_FETCH_HEADER = "disable-bill-pay-fetch"
        override val serializers: List<JsonNodeSerializer<*>> = listOf()
        override val deserializers: List<JsonNodeDeserializer<*>> = listOf(
            NetworkAccountDeserializer(),
            AccountIdDeserializer(),
            AddressDeserializer(),
            ExternalTransferSettingsDeserializer(),
            InstitutionBalanceSettingsDeserializer(),
            InstitutionLinkDeserializer(),
            InstitutionMessagesDeserializer(),
            InstitutionStaticLinkDeserializer(),
            NetworkAccountEntitlementsDeserializer(),
            PrimaryInstitutionDeserializer(),
            PrimaryInstitutionResultDeserializer(),
            RegDConfigurationDeserializer(),
            RegDSettingsDeserializer(),
            SmallBusinessSettingsDeserializer(),
            TransferAccountIdDeserializer(),
            TransferDeserializer(),
            TransferFrequencyDeserializer(),
            TransferIdDeserializer(),
            UserDeserializer()
        )
    }
}
