/*
 * Sends Zelle payments and fetches the Regulation D notice over Retrofit. sendPayment builds a
 * JSON body from the token, amount, funding account and note, posts it through zelleCall and reads
 * the confirmation id from the reply.
 */
package com.welnemex.zelle.core.payment.network

import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.common.network.ZelleJson
import com.welnemex.zelle.core.common.network.ZelleResponse
import com.welnemex.zelle.core.common.network.string
import com.welnemex.zelle.core.common.network.toRequestBody
import com.welnemex.zelle.core.common.network.zelleCall
import com.welnemex.zelle.core.payment.model.PaymentId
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

class ZellePaymentsService(retrofit: Retrofit) {

    internal interface Api {
        @POST("users/{userId}/zelle/payments")
        suspend fun sendPayment(@Path("userId") userId: String, @Body body: RequestBody): Response<ResponseBody>

        @GET("users/{userId}/zelle/regd-notice")
        suspend fun getRegDNotice(@Path("userId") userId: String): Response<ResponseBody>
    }

    private val api = retrofit.create(Api::class.java)

    suspend fun sendPayment(
        userId: String,
        token: Token,
        amount: BigDecimal,
        fundingAccountId: AccountId,
        note: String?,
    ): SendPaymentResult {
        val body = buildJsonObject {
            put("token", ZelleJson.token(token))
            // toPlainString keeps the amount out of scientific notation, e.g. 1E+2 is sent as
            // "100" instead of "1E+2".
            put("amount", amount.toPlainString())
            put("fundingAccountId", fundingAccountId.value)
            // A null note is written as JSON null, not left out.
            put("note", note)
        }
        // A successful reply without a confirmationId string is treated as Error, so Success
        // always carries an id.
        return when (val response = zelleCall { api.sendPayment(userId, body.toRequestBody()) }) {
            is ZelleResponse.Ok -> response.body.string("confirmationId")
                ?.let { SendPaymentResult.Success(PaymentId(it)) }
                ?: SendPaymentResult.Error
            // NotFound and Failed both fall through to Error.
            ZelleResponse.Unauthorized -> SendPaymentResult.HandledError
            else -> SendPaymentResult.Error
        }
    }

    /** The institution's Regulation D notice shown before money leaves a savings account; null on failure. */
    suspend fun getRegDNotice(userId: String): String? =
        (zelleCall { api.getRegDNotice(userId) } as? ZelleResponse.Ok)?.body?.string("notice")
}
