/*
 * Sends payment creates, updates and deletes, and delivery-option lookups, through the Ktor
 * client's safePost, safePut, safeDelete and safeGet helpers, and turns each response into a
 * result type. Create and update share submitResult. It decodes a 2xx body as NetworkPayment;
 * otherwise it reads the error body with error() to pick a named refusal before falling back to
 * the default API error handler. Delete matches refusals the same way but has no duplicate case.
 * Every body goes through the one shared Json instance, and a decode failure is logged and folded
 * into an error result.
 */
package com.welnemex.android.payment.network

import arrow.core.Either
import arrow.core.left
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payment.model.AvailableDeliveryOptions
import com.welnemex.android.payment.model.PaymentId
import com.welnemex.android.payment.model.PaymentUpdates
import com.welnemex.android.payment.network.mappers.toDomain
import com.welnemex.android.payment.network.mappers.toNetwork
import com.welnemex.android.payment.usecase.DeletePaymentResult
import com.welnemex.android.payment.usecase.SubmitPaymentResult
import com.welnemex.android.user.model.UserId
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.Serializable
import unnamed.logDeserializationErrorIfAny
import unnamed.safeDelete
import unnamed.safeGet
import unnamed.safePost
import unnamed.safePut

/**
 * Makes, changes and cancels bill payments. A refusal that names its reason comes back as its own
 * result, with the server's message where the user is to read it.
 */
class KtorPaymentNetworkService(
    private val httpClient: HttpClient,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : PaymentNetworkService {

    /**
     * Relative paths built from the ids; for example, a user id u1 and payment id p9 give
     * users/u1/payments/p9.
     */
    object Endpoints {
        fun payments(userId: UserId) = "users/${userId.id}/payments"

        fun payment(userId: UserId, paymentId: PaymentId) = "users/${userId.id}/payments/${paymentId.id}"

        fun deliveryOptions(userId: UserId, payeeId: PayeeId) = "users/${userId.id}/payees/${payeeId.id}/delivery-options"
    }

    /** The body of a refused request, such as {"reason": "DuplicatePayment", "message": "..."}. */
    @Serializable
    data class NetworkPaymentError(val reason: String? = null, val message: String? = null)

    private val json = WelnemexJsonBuilder.sharedJson

    /**
     * The body is the updates mapped by toNetwork and encoded as NetworkPaymentUpdatesRequest;
     * update sends the same body with PUT to the single payment's path.
     */
    override suspend fun createPayment(userId: UserId, updates: PaymentUpdates): SubmitPaymentResult =
        submitResult(
            httpClient.safePost(
                path = Endpoints.payments(userId),
                json = json.encodeToString(NetworkPaymentUpdatesRequest.serializer(), updates.toNetwork()),
            )
        )

    override suspend fun updatePayment(userId: UserId, paymentId: PaymentId, updates: PaymentUpdates): SubmitPaymentResult =
        submitResult(
            httpClient.safePut(
                path = Endpoints.payment(userId, paymentId),
                json = json.encodeToString(NetworkPaymentUpdatesRequest.serializer(), updates.toNetwork()),
            )
        )

    /**
     * Any 2xx is success, and its body isn't read.
     */
    override suspend fun deletePayment(userId: UserId, paymentId: PaymentId): DeletePaymentResult {
        val response = httpClient.safeDelete(Endpoints.payment(userId, paymentId))
        if (response.status.value in 200..299) return DeletePaymentResult.Success
        val error = error(response)
        // SubscriberLocked with a message wins at any status, and any other named reason with a
        // message counts only on 400. Everything else, including an unreadable body, goes to the
        // default handler and becomes Error.
        return when {
            error?.reason == SUBSCRIBER_LOCKED && error.message != null -> DeletePaymentResult.SubscriberLocked(error.message)
            error?.reason != null && error.message != null && response.status.value == 400 -> DeletePaymentResult.BillPayError(error.message)
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                DeletePaymentResult.Error
            }
        }
    }

    override suspend fun getAvailableDeliveryOptions(userId: UserId, payeeId: PayeeId): Either<Throwable, AvailableDeliveryOptions> {
        val response = httpClient.safeGet(Endpoints.deliveryOptions(userId, payeeId))
        // Only 200 counts as loaded; any other 2xx also goes to the default handler and comes back
        // as a Left carrying the status.
        if (response.status.value != 200) {
            defaultApiErrorHandler.handleHttpResponse(response)
            return IllegalStateException("Delivery options not loaded: ${response.status}").left()
        }
        val parsed = Either.catch { json.decodeFromString(NetworkDeliveryOptions.serializer(), response.bodyAsText()).toDomain() }
        logDeserializationErrorIfAny(parsed)
        return parsed
    }

    private suspend fun submitResult(response: HttpResponse): SubmitPaymentResult {
        if (response.status.value in 200..299) {
            // A 2xx whose body doesn't decode still gives Error, even though the server accepted
            // the request.
            val parsed = Either.catch { json.decodeFromString(NetworkPayment.serializer(), response.bodyAsText()).toDomain() }
            logDeserializationErrorIfAny(parsed)
            return parsed.fold({ SubmitPaymentResult.Error }, { SubmitPaymentResult.Success(it) })
        }
        val error = error(response)
        return when {
            // DuplicatePayment counts only with 409: a 409 with that reason gives
            // DuplicatePayment, while a 400 with that reason and a message falls through to
            // BillPayError.
            response.status.value == 409 && error?.reason == DUPLICATE_PAYMENT -> SubmitPaymentResult.DuplicatePayment
            error?.reason == SUBSCRIBER_LOCKED && error.message != null -> SubmitPaymentResult.SubscriberLocked(error.message)
            error?.reason != null && error.message != null && response.status.value == 400 -> SubmitPaymentResult.BillPayError(error.message)
            else -> {
                defaultApiErrorHandler.handleHttpResponse(response)
                SubmitPaymentResult.Error
            }
        }
    }

    /**
     * Null when the body isn't JSON of this shape, which sends callers to their fallback branch.
     */
    private suspend fun error(response: HttpResponse): NetworkPaymentError? =
        Either.catch { json.decodeFromString(NetworkPaymentError.serializer(), response.bodyAsText()) }.orNull()

    private companion object {
        const val DUPLICATE_PAYMENT = "DuplicatePayment"
        const val SUBSCRIBER_LOCKED = "SubscriberLocked"
    }
}
