package com.welnemex.android.payee

import arrow.core.Either
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.awaitOrNetworkFailure
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.payee.model.Payee
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.model.PayeeUpdates
import com.welnemex.android.payee.usecase.DeletePayeeUseCase
import com.welnemex.android.payee.usecase.PayeeUpdateResult
import com.welnemex.android.user.model.UserId
import java.net.HttpURLConnection
import kotlinx.serialization.Serializable

/**
 * The user's payees at bill pay over [PayeeApi]. A refusal that names its reason comes back as its
 * own result, with the server's message for the user.
 */
class PayeeApiService(
    private val payeeApi: PayeeApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    @Serializable
    data class NetworkPayees(val payees: List<NetworkPayee>)

    @Serializable
    data class NetworkPayeeError(val reason: String? = null, val message: String? = null)

    sealed class GetPayeesResult {
        data class Success(val payees: List<Payee>) : GetPayeesResult()

        /** Bill pay doesn't know the user, so there are no payees to fetch. */
        object BillPayUserNotFound : GetPayeesResult()

        data class Failure(val failureReason: String?) : GetPayeesResult()
    }

    suspend fun getPayees(userId: UserId): GetPayeesResult {
        val response = payeeApi.getPayees(userId.id).awaitOrNetworkFailure()
        return when (response.code) {
            HttpURLConnection.HTTP_OK ->
                Either.catch { response.body(NetworkPayees.serializer()).payees.map { it.toDomain() } }
                    .fold({ GetPayeesResult.Failure(it.message) }, { GetPayeesResult.Success(it) })
            HttpURLConnection.HTTP_NOT_FOUND -> GetPayeesResult.BillPayUserNotFound
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                GetPayeesResult.Failure(response.failureReason())
            }
        }
    }

    suspend fun createPayee(userId: UserId, updates: PayeeUpdates): PayeeUpdateResult =
        updateResult(payeeApi.createPayee(userId.id, updates.toNetwork()).awaitOrNetworkFailure())

    suspend fun updatePayee(userId: UserId, payeeId: PayeeId, updates: PayeeUpdates): PayeeUpdateResult =
        updateResult(payeeApi.updatePayee(userId.id, payeeId.id, updates.toNetwork()).awaitOrNetworkFailure())

    suspend fun deletePayee(userId: UserId, payeeId: PayeeId, deletePendingPayments: Boolean): DeletePayeeUseCase.Result {
        val response = payeeApi.deletePayee(userId.id, payeeId.id, deletePendingPayments).awaitOrNetworkFailure()
        if (response.code in 200..299) return DeletePayeeUseCase.Result.Success
        val error = error(response)
        return when {
            error?.reason == "PaymentsPending" -> DeletePayeeUseCase.Result.PaymentsPendingError
            error?.reason == "NoAbility" -> DeletePayeeUseCase.Result.NoAbilityError(error.message)
            error?.reason == "SubscriberNotActive" -> DeletePayeeUseCase.Result.SubscriberNotActiveError(error.message)
            error?.reason == "SubscriberDoesNotExist" -> DeletePayeeUseCase.Result.SubscriberDoesNotExistError(error.message)
            error?.reason == "SubscriberLocked" -> DeletePayeeUseCase.Result.SubscriberLockedError(error.message)
            response.code == HttpURLConnection.HTTP_NOT_FOUND -> DeletePayeeUseCase.Result.NotFoundError(error?.message)
            response.code >= HttpURLConnection.HTTP_INTERNAL_ERROR -> DeletePayeeUseCase.Result.InternalError(error?.message)
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                DeletePayeeUseCase.Result.GenericError
            }
        }
    }

    private fun updateResult(response: WelnemexResponse): PayeeUpdateResult {
        if (response.code in 200..299) {
            return Either.catch { response.body(NetworkPayee.serializer()).toDomain() }
                .fold({ PayeeUpdateResult.Error(null) }, { PayeeUpdateResult.Success(it) })
        }
        val error = error(response)
        if (error?.message == null) defaultApiErrorHandler.handleResponse(response)
        return PayeeUpdateResult.Error(error?.message)
    }

    private fun error(response: WelnemexResponse): NetworkPayeeError? =
        Either.catch { response.body(NetworkPayeeError.serializer()) }.orNull()
}
