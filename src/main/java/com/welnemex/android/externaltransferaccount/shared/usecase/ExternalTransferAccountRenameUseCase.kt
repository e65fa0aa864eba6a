/*
 * Renames an external transfer account on the server and, only if the server accepts it, writes
 * the account to the local store that holds its kind. The caller passes the account already
 * carrying its new name. Pending accounts are on the left of the Either and verified ones on the
 * right, and both take the same path up to the local save. A rejected call goes to the shared
 * error handler and leaves local data untouched.
 */
package com.welnemex.android.externaltransferaccount.shared.usecase

import arrow.core.Either
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.shared.network.RenameExternalTransferAccountRequest
import com.welnemex.android.externaltransferaccount.verified.model.ExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Gives a pending or verified account the name it carries, on the server and then in its own store.
 */
class ExternalTransferAccountRenameUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val externalTransferAccountsApi: ExternalTransferAccountsApi,
    private val externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {

    /**
     * Only the outcome is reported; on failure the response has gone to the error handler and no
     * reason is returned.
     */
    enum class Result {
        SUCCESS,
        FAILURE,
    }

    suspend fun run(account: Either<PendingExternalTransferAccount, ExternalTransferAccount>): Result {
        // Both kinds wrap their id in a typed id; unwrapping it lets one API call serve either
        // kind.
        val id = account.fold({ it.id.id }, { it.id.id })
        val name = account.fold({ it.name }, { it.name })
        val response = externalTransferAccountsApi.renameAccount(
            requireCurrentUserUseCase.run().welnemexId,
            id,
            RenameExternalTransferAccountRequest(name),
        ).await()
        // Only 204 counts as success, so any other status, including 200, is a failure.
        if (response.code != 204) {
            defaultApiErrorHandler.handleResponse(response)
            return Result.FAILURE
        }
        // This runs only after the server accepted the rename, so the store does not take a name
        // the server refused.
        account.fold(
            { pendingExternalTransferAccountLocalDataSource.saveAccount(it) },
            { externalTransferAccountLocalDataSource.saveAccount(it) },
        )
        return Result.SUCCESS
    }
}
