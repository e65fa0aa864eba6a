/*
 * Calls the server's request endpoints for a user and turns each response into a domain result.
 * Each public method wraps its Retrofit call in zelleCall and then matches the ZelleResponse.
 * Fields of an Ok body are read one by one. Unauthorized becomes HandledError where the result
 * type has that case, and anything else becomes Error or null. Nothing is kept between calls
 * except the Api proxy made by Retrofit.
 */
package com.welnemex.zelle.core.request.network

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.common.network.ZelleJson
import com.welnemex.zelle.core.common.network.ZelleResponse
import com.welnemex.zelle.core.common.network.objectOrNull
import com.welnemex.zelle.core.common.network.string
import com.welnemex.zelle.core.common.network.toRequestBody
import com.welnemex.zelle.core.common.network.zelleCall
import com.welnemex.zelle.core.payment.model.PaymentId
import com.welnemex.zelle.core.request.domain.GetRequestUseCase
import com.welnemex.zelle.core.request.model.Request
import com.welnemex.zelle.core.request.model.RequestId
import com.welnemex.zelle.core.token.model.Token
import java.math.BigDecimal
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

class ZelleRequestsService(retrofit: Retrofit) {

    /**
     * Bodies stay as raw ResponseBody and RequestBody, so this service builds and parses the JSON
     * itself.
     */
    internal interface Api {
        @GET("users/{userId}/zelle/requests/{requestId}")
        suspend fun getRequest(@Path("userId") userId: String, @Path("requestId") requestId: String): Response<ResponseBody>

        @POST("users/{userId}/zelle/requests")
        suspend fun requestMoney(@Path("userId") userId: String, @Body body: RequestBody): Response<ResponseBody>

        @POST("users/{userId}/zelle/requests/{requestId}/accept")
        suspend fun acceptRequest(
            @Path("userId") userId: String,
            @Path("requestId") requestId: String,
            @Body body: RequestBody,
        ): Response<ResponseBody>
    }

    private val api = retrofit.create(Api::class.java)

    /**
     * An Ok body whose amount is missing or is not a decimal gives Error, so Success always holds
     * a parsed amount; for example "12.50" parses, while "12,50" gives Error. A missing id falls
     * back to the id asked for. A requestor for which objectOrNull gives null leaves the requestor
     * null.
     */
    suspend fun getRequest(userId: String, requestId: RequestId): GetRequestUseCase.Result =
        when (val response = zelleCall { api.getRequest(userId, requestId.value) }) {
            is ZelleResponse.Ok -> response.body.string("amount")?.toBigDecimalOrNull()
                ?.let { amount ->
                    GetRequestUseCase.Result.Success(
                        Request(
                            id = RequestId(response.body.string("id") ?: requestId.value),
                            amount = amount,
                            requestor = response.body["requestor"].objectOrNull()?.let(ZelleJson::contact),
                            note = response.body.string("note"),
                        ),
                    )
                }
                ?: GetRequestUseCase.Result.Error
            // Unauthorized is kept apart from other failures so callers can handle it on its own.
            ZelleResponse.Unauthorized -> GetRequestUseCase.Result.HandledError
            else -> GetRequestUseCase.Result.Error
        }

    suspend fun acceptRequest(
        userId: String,
        requestId: RequestId,
        fundingAccountId: AccountId,
        note: String?,
    ): AcceptRequestResult {
        val body = buildJsonObject {
            put("fundingAccountId", fundingAccountId.value)
            // A null note is written as JSON null, so the note key is always present.
            put("note", note)
        }
        // An Ok body without a paymentId gives Error rather than a Success with no id.
        return when (val response = zelleCall { api.acceptRequest(userId, requestId.value, body.toRequestBody()) }) {
            is ZelleResponse.Ok -> response.body.string("paymentId")
                ?.let { AcceptRequestResult.Success(PaymentId(it)) }
                ?: AcceptRequestResult.Error
            ZelleResponse.Unauthorized -> AcceptRequestResult.HandledError
            else -> AcceptRequestResult.Error
        }
    }

    /** Asks the holder of [token] for [amount], to come to the user's [requestorToken]: the new request's id, or null on a failure. */
    suspend fun requestMoney(userId: String, amount: BigDecimal, token: Token, requestorToken: Token, note: String?): RequestId? {
        val body = buildJsonObject {
            // The plain string keeps the exact digits with no exponent; for example 1E+3 is sent
            // as "1000".
            put("amount", amount.toPlainString())
            put("token", ZelleJson.token(token))
            put("requestorToken", ZelleJson.token(requestorToken))
            put("note", note)
        }
        // Any response that is not Ok, and any Ok body without an id, gives null, so Unauthorized
        // cannot be told apart here.
        return (zelleCall { api.requestMoney(userId, body.toRequestBody()) } as? ZelleResponse.Ok)?.body?.string("id")?.let(::RequestId)
    }
}
