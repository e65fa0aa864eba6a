/*
 * Deletes an account on the server by its raw id and, on success, removes it from the matching
 * local store. For a verified account it also removes local transfers that use it as source or
 * destination. Status 204 is success. Status 409 gives FAILED_TO_DELETE_TRANSFERS without touching
 * local data or the error handler. Any other status goes to the error handler and gives FAILURE.
 */
package com.welnemex.android.externaltransferaccount.ui.usecase

import arrow.core.Either
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Removes a pending or verified account. A verified account's scheduled transfers go with it, so
 * they are removed from the local store too.
 */
class DeleteExternalTransferAccountUseCase(
    private val externalTransferAccountsApi: ExternalTransferAccountsApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val pendingExternalAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
    private val externalAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
    private val transferLocalDataSource: TransferLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {

    enum class Result {
        SUCCESS,
        FAILURE,
        FAILED_TO_DELETE_TRANSFERS,
    }

    suspend fun run(accountId: Either<PendingExternalTransferAccountId, ExternalTransferAccountId>): Result {
        // Both typed ids are unwrapped to the raw id sent to the server, so the API call does not
        // tell pending from verified.
        val id = accountId.fold({ it.id }, { it.id })
        val response = externalTransferAccountsApi.deleteAccount(requireCurrentUserUseCase.run().welnemexId, id).await()
        return when (response.code) {
            204 -> {
                accountId.fold(
                    { pendingExternalAccountLocalDataSource.deleteAccount(it) },
                    { verifiedId ->
                        externalAccountLocalDataSource.deleteAccount(verifiedId)
                        // Passing Int.MAX_VALUE as the limit asks for every stored transfer, so no
                        // transfer that uses the account is skipped.
                        transferLocalDataSource.getTransfers(Int.MAX_VALUE)
                            .filter { transfer ->
                                transfer.fromTransferAccountId.orNull()?.id == verifiedId.id ||
                                    transfer.toTransferAccountId.orNull()?.id == verifiedId.id
                            }
                            .forEach { transferLocalDataSource.deleteTransfer(it.id) }
                    },
                )
                Result.SUCCESS
            }
            // A conflict is its own outcome, so the caller can show the transfer-specific error
            // rather than the generic one.
            409 -> Result.FAILED_TO_DELETE_TRANSFERS
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                Result.FAILURE
            }
        }
    }
}
