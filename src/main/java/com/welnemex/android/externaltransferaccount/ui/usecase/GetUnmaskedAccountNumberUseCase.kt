/*
 * Fetches the full account number of a pending or verified account belonging to the signed-in
 * user, in one network call. The request is built from the current user's id and the raw id
 * string, taken from whichever side the Either holds. Any non-200 response, or a body that fails
 * to parse, ends in None.
 */
package com.welnemex.android.externaltransferaccount.ui.usecase

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.shared.network.NetworkUnmaskedAccountNumber
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.bodyOrFailure
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * The full account number of a pending or verified account; None when it can't be had.
 */
class GetUnmaskedAccountNumberUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val externalTransferAccountsApi: ExternalTransferAccountsApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    dispatcherProvider: DispatcherProvider,
) : SingleUseCase<Either<PendingExternalTransferAccountId, ExternalTransferAccountId>, Option<String>>(dispatcherProvider) {

    override suspend fun run(params: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>): Option<String> {
        val response = externalTransferAccountsApi.getAccountNumber(
            requireCurrentUserUseCase.run().welnemexId,
            params.fold({ it.id }, { it.id }),
        ).await()
        // Only exactly 200 counts as success. 201, 204 and every error code go to the shared error
        // handler and then return None, so callers get no reason for the failure.
        if (response.code != 200) {
            defaultApiErrorHandler.handleResponse(response)
            return None
        }
        // A 200 whose body does not decode as NetworkUnmaskedAccountNumber also gives None, but it
        // does not pass through the error handler.
        return response.bodyOrFailure(NetworkUnmaskedAccountNumber.serializer())
            .fold({ None }, { Some(it.accountNumber) })
    }
}
