/*
 * Reads and posts the user's bill pay enrollment through the Retrofit PaymentApi, awaiting each
 * deferred call with awaitOrNetworkFailure and branching on the HTTP code. Codes the methods don't
 * handle themselves are passed to the default API error handler before a generic failure is
 * returned.
 */
package com.welnemex.android.payment.network

import arrow.core.Either
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.awaitOrNetworkFailure
import com.welnemex.android.user.model.UserId
import java.net.HttpURLConnection
import kotlinx.serialization.Serializable

/**
 * The user's bill pay enrollment over [PaymentApi]: whether they are enrolled, and enrolling them.
 */
class RetrofitBillPayNetworkService(
    private val paymentApi: PaymentApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : BillPayConfigurationNetworkService, BillPayEnrollmentNetworkService {

    @Serializable
    data class NetworkBillPayConfiguration(val enrolled: Boolean, val ssoRequiredPostEnrollment: Boolean? = null)

    /** The body of a refused enrollment, such as {"reason": "NoEligibleAccounts", "message": "..."}. */
    @Serializable
    data class NetworkBillPayError(val reason: String? = null, val message: String? = null)

    /** A 404 means bill pay doesn't know the user, which retrying won't change. */
    override suspend fun getBillPayConfiguration(userId: UserId): GetBillPayConfigurationResult {
        val response = paymentApi.getBillPayConfiguration(userId.id).awaitOrNetworkFailure()
        return when (response.code) {
            // A 200 whose body doesn't decode as NetworkBillPayConfiguration gives Error without
            // going to the default handler.
            HttpURLConnection.HTTP_OK ->
                Either.catch { response.body(NetworkBillPayConfiguration.serializer()) }.fold(
                    ifLeft = { GetBillPayConfigurationResult.Error },
                    ifRight = { GetBillPayConfigurationResult.Success(it.enrolled, it.ssoRequiredPostEnrollment) },
                )
            // Returned without calling the default handler.
            HttpURLConnection.HTTP_NOT_FOUND -> GetBillPayConfigurationResult.UserNotFound
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                GetBillPayConfigurationResult.Error
            }
        }
    }

    override suspend fun enrollUser(userId: UserId): PostBillPayEnrollmentResult {
        val response = paymentApi.enrollInBillPay(userId.id).awaitOrNetworkFailure()
        if (response.code == HttpURLConnection.HTTP_OK) return PostBillPayEnrollmentResult.Success
        // Only a 400 body is read as a NetworkBillPayError; any other status leaves error null, so
        // it falls to the handler.
        val error = if (response.code == HttpURLConnection.HTTP_BAD_REQUEST) {
            Either.catch { response.body(NetworkBillPayError.serializer()) }.orNull()
        } else {
            null
        }
        return when {
            // The reason is checked before the message, so NoEligibleAccounts wins even when a
            // message is present. For example, a 400 with reason Other and some message gives
            // BillPayError with that text, while a 400 with neither gives Failure.
            error?.reason == "NoEligibleAccounts" -> PostBillPayEnrollmentResult.NoEligibleAccounts
            error?.message != null -> PostBillPayEnrollmentResult.BillPayError(error.message)
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                PostBillPayEnrollmentResult.Failure
            }
        }
    }
}
