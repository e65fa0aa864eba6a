/*
 * Sends a member transfer and turns the HTTP answer into a MemberTransferResult. The call runs
 * through SingleUseCase on the given dispatcher. It resolves the current user, posts the transfer
 * in its network form, and picks the result from the status code. It picks from the reason string
 * only when the status is a 400.
 */
package com.welnemex.android.membertransfer.usecase

import arrow.core.Either
import com.welnemex.android.membertransfer.model.MemberTransfer
import com.welnemex.android.membertransfer.network.MemberTransferApi
import com.welnemex.android.membertransfer.network.toNetwork
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.WelnemexResponse
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.net.HttpURLConnection
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * Sends a member transfer. A 400 names why it was refused; a server error (5xx) leaves it unknown
 * whether the money moved, so the caller syncs to find out.
 */
class CreateMemberTransferUseCase(
    private val api: MemberTransferApi,
    private val apiErrorHandler: DefaultApiErrorHandler,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    dispatcherProvider: DispatcherProvider,
) : SingleUseCase<MemberTransfer, MemberTransferResult>(dispatcherProvider) {

    override suspend fun run(params: MemberTransfer): MemberTransferResult {
        val user = requireCurrentUserUseCase.run()
        // The transfer is converted here, so the amount goes out as a plain decimal string and the
        // account type as its apiValue.
        val response = api.createMemberTransfer(user.welnemexId, params.toNetwork()).await()
        return when {
            // Both 200 and 201 count as a completed transfer.
            response.code == HttpURLConnection.HTTP_CREATED || response.code == HttpURLConnection.HTTP_OK ->
                MemberTransferResult.SUCCESS
            // Reasons are matched exactly, and two spellings share INVALID_TRANSFER_AMOUNT; an
            // unreadable body or an unknown reason gives GENERIC_ERROR. A 400 never reaches the
            // error handler.
            response.code == HttpURLConnection.HTTP_BAD_REQUEST -> when (reason(response)) {
                "ToAccountValidationFailed" -> MemberTransferResult.TO_ACCOUNT_VALIDATION_FAILED
                "OverdueLoan" -> MemberTransferResult.OVERDUE_LOAN
                "InsufficientFunds" -> MemberTransferResult.INSUFFICIENT_FUNDS
                "InvalidTransferAmount", "InvalidAmount" -> MemberTransferResult.INVALID_TRANSFER_AMOUNT
                "TransferNotAllowed" -> MemberTransferResult.TRANSFER_NOT_ALLOWED
                "InvalidFromAccount" -> MemberTransferResult.INVALID_FROM_ACCOUNT
                "FromAccountMaxDebitsReached" -> MemberTransferResult.FROM_ACCOUNT_MAX_DEBITS_REACHED
                else -> MemberTransferResult.GENERIC_ERROR
            }
            // Any code from 500 up, such as 502, gives UNABLE_TO_CONFIRM without calling the error
            // handler.
            response.code >= HttpURLConnection.HTTP_INTERNAL_ERROR -> MemberTransferResult.UNABLE_TO_CONFIRM
            else -> {
                // The remaining codes, such as 202, 401 or 404, go to the shared handler before
                // being reported as a generic error.
                apiErrorHandler.handleResponse(response)
                MemberTransferResult.GENERIC_ERROR
            }
        }
    }

    /** The refusal's {"reason": ...}, or null when the body says none. */
    private fun reason(response: WelnemexResponse): String? =
        Either.catch { response.body(JsonObject.serializer())["reason"]?.jsonPrimitive?.contentOrNull }.orNull()
}
