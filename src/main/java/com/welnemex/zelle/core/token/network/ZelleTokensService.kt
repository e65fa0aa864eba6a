/*
 * Calls the server's token endpoints for one user: listing, enrolling, re-pointing and deleting
 * tokens, plus sending and verifying the codes that prove a new token is the user's. List, enroll
 * and delete go through zelleCall and map Ok, Unauthorized and other responses to their result
 * types. Update reduces the answer to a Boolean. Send-code and verify-code go through refusal
 * instead, which reads the error name the server gives so that known refusals become their own
 * cases. Nothing is kept between calls except the Api proxy.
 */
package com.welnemex.zelle.core.token.network

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.common.network.ZelleJson
import com.welnemex.zelle.core.common.network.ZelleResponse
import com.welnemex.zelle.core.common.network.int
import com.welnemex.zelle.core.common.network.objectOrNull
import com.welnemex.zelle.core.common.network.string
import com.welnemex.zelle.core.common.network.toRequestBody
import com.welnemex.zelle.core.common.network.zelleCall
import com.welnemex.zelle.core.token.model.EnrolledToken
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.UnenrolledToken
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

class ZelleTokensService(retrofit: Retrofit) {

    internal interface Api {
        @GET("users/{userId}/zelle/tokens")
        suspend fun getTokens(@Path("userId") userId: String): Response<ResponseBody>

        @POST("users/{userId}/zelle/tokens")
        suspend fun enrollToken(@Path("userId") userId: String, @Body body: RequestBody): Response<ResponseBody>

        @PUT("users/{userId}/zelle/tokens")
        suspend fun updateToken(@Path("userId") userId: String, @Body body: RequestBody): Response<ResponseBody>

        @POST("users/{userId}/zelle/tokens/codes")
        suspend fun sendCode(@Path("userId") userId: String, @Body body: RequestBody): Response<ResponseBody>

        @POST("users/{userId}/zelle/tokens/codes/verify")
        suspend fun verifyCode(@Path("userId") userId: String, @Body body: RequestBody): Response<ResponseBody>

        /**
         * The token's type and value are sent as path segments; the type is the TokenType name,
         * for example PHONE.
         */
        @DELETE("users/{userId}/zelle/tokens/{type}/{value}")
        suspend fun deleteToken(
            @Path("userId") userId: String,
            @Path("type") type: String,
            @Path("value") value: String,
        ): Response<ResponseBody>
    }

    private val api = retrofit.create(Api::class.java)

    /**
     * Both lists are read leniently: a missing or non-array key gives an empty list, and elements
     * for which objectOrNull gives null are dropped.
     */
    suspend fun getTokens(userId: String): GetTokensResult =
        when (val response = zelleCall { api.getTokens(userId) }) {
            is ZelleResponse.Ok -> GetTokensResult.Success(
                enrolledTokens = response.body.objects("enrolled").map {
                    EnrolledToken(
                        token = ZelleJson.token(it["token"].objectOrNull() ?: it),
                        accountId = AccountId(it.string("accountId").orEmpty()),
                    )
                },
                unenrolledTokens = response.body.objects("unenrolled").map {
                    UnenrolledToken(
                        token = ZelleJson.token(it["token"].objectOrNull() ?: it),
                        numPendingPayments = it.int("pendingPayments"),
                        numPendingRequests = it.int("pendingRequests"),
                    )
                },
            )
            ZelleResponse.Unauthorized -> GetTokensResult.HandledError
            else -> GetTokensResult.Error
        }

    /** Enrolls the token: its incoming payments, and those waiting for it, go into the account. */
    suspend fun enrollToken(userId: String, token: Token, accountId: AccountId): EnrollTokenResult {
        // The token goes as the JSON object built by ZelleJson, next to the target account id.
        val body = buildJsonObject {
            put("token", ZelleJson.token(token))
            put("accountId", accountId.value)
        }
        // Only the kind of response matters; an Ok body is not read.
        return when (zelleCall { api.enrollToken(userId, body.toRequestBody()) }) {
            is ZelleResponse.Ok -> EnrollTokenResult.Success
            ZelleResponse.Unauthorized -> EnrollTokenResult.HandledError
            else -> EnrollTokenResult.Error
        }
    }

    /** Points the token's incoming payments at another account; true when the server took it. */
    suspend fun updateToken(userId: String, token: Token, accountId: AccountId): Boolean {
        val body = buildJsonObject {
            put("token", ZelleJson.token(token))
            put("accountId", accountId.value)
        }
        // Unauthorized and every other failure both give false, so callers cannot tell them apart.
        return zelleCall { api.updateToken(userId, body.toRequestBody()) } is ZelleResponse.Ok
    }

    /**
     * No account is sent; the type and value alone name the token.
     */
    suspend fun deleteToken(userId: String, token: Token): DeleteTokenResult =
        when (zelleCall { api.deleteToken(userId, token.type.name, token.value) }) {
            is ZelleResponse.Ok -> DeleteTokenResult.Success
            ZelleResponse.Unauthorized -> DeleteTokenResult.HandledError
            else -> DeleteTokenResult.Error
        }

    /** Sends a code to a token the user adds, to prove it is theirs. */
    suspend fun sendCode(userId: String, token: Token): SendCodeResult =
        when (refusal { api.sendCode(userId, buildJsonObject { put("token", ZelleJson.token(token)) }.toRequestBody()) }) {
            // Null from refusal means success. A known error name picks its case, while an unknown
            // name, a missing name or an exception falls to Error; for example
            // {"error":"InvalidEmail"} gives InvalidEmail.
            null -> SendCodeResult.Success
            "InvalidPhone" -> SendCodeResult.InvalidPhone
            "InvalidEmail" -> SendCodeResult.InvalidEmail
            "TokenEnrolledElsewhere" -> SendCodeResult.TokenEnrolledElsewhere
            else -> SendCodeResult.Error
        }

    /** Checks the code sent to the token; a right one makes the token the user's. */
    suspend fun verifyCode(userId: String, token: Token, code: String): VerifyCodeResult {
        val body = buildJsonObject {
            put("token", ZelleJson.token(token))
            put("code", code)
        }
        // Only InvalidCode is told apart; any other refusal, Unauthorized included, becomes Error.
        return when (refusal { api.verifyCode(userId, body.toRequestBody()) }) {
            null -> VerifyCodeResult.Success
            "InvalidCode" -> VerifyCodeResult.InvalidCode
            else -> VerifyCodeResult.Error
        }
    }

    /** Null when the call succeeded, else the error the server named (empty when it named none). */
    private suspend fun refusal(call: suspend () -> Response<ResponseBody>): String? =
        try {
            // The raw Response is kept so that the error body of a failed call can be read.
            val response = call()
            // When there is no error body, the body is not a JSON object, or there is no error
            // field, the result is an empty string rather than null, so null always means success.
            // Malformed JSON throws and is caught below with the same result.
            if (response.isSuccessful) null
            else response.errorBody()?.string()
                ?.let { (kotlinx.serialization.json.Json.parseToJsonElement(it) as? kotlinx.serialization.json.JsonObject)?.string("error") }
                .orEmpty()
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops; any other exception counts as a
            // refusal with no name.
            if (e is kotlinx.coroutines.CancellationException) throw e
            ""
        }

    /**
     * Reads an array field as its object elements: an absent or non-array field gives an empty
     * list, and elements for which objectOrNull gives null are skipped.
     */
    private fun kotlinx.serialization.json.JsonObject.objects(name: String) =
        (get(name) as? JsonArray).orEmpty().mapNotNull { it.objectOrNull() }
}
