/*
 * Asks the server to send a pending account new micro-deposits and marks the stored copy PENDING.
 * run reads the account locally first, so an unknown id returns ACCOUNT_NOT_FOUND without any
 * request. Only a 204 updates storage; any other code is passed to the error handler and gives
 * FAILURE.
 */
package com.welnemex.android.externaltransferaccount.pending.usecase

import com.welnemex.android.externaltransferaccount.pending.model.DepositVerificationStatus
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Has the server send a pending account two new micro-deposits; the stored account then waits for
 * them again.
 */
class InitiateMicroDepositsUseCase(
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
    private val api: ExternalTransferAccountsApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {

    enum class Result {
        SUCCESS,
        FAILURE,
        ACCOUNT_NOT_FOUND,
    }

    suspend fun run(id: PendingExternalTransferAccountId): Result {
        // Read first because the updated record is built from the stored copy.
        val account = pendingExternalTransferAccountLocalDataSource.getAccount(id) ?: return Result.ACCOUNT_NOT_FOUND
        val response = api.initiateMicroDeposits(requireCurrentUserUseCase.run().welnemexId, id.id).await()
        // Only 204 counts as success; a 200 would also land in the else branch.
        return if (response.code == 204) {
            // copy keeps every other field, so name and expirationDate stay as stored.
            pendingExternalTransferAccountLocalDataSource.saveAccount(
                account.copy(depositVerificationStatus = DepositVerificationStatus.PENDING)
            )
            Result.SUCCESS
        } else {
            defaultApiErrorHandler.handleResponse(response)
            Result.FAILURE
        }
    }
}
