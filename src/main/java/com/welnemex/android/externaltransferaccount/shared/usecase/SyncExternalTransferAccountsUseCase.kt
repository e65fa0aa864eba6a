/*
 * Refreshes both local account stores from the server's list. The response is split by status into
 * verified and pending accounts. Stored entries the server no longer returns are deleted, and then
 * the fresh lists are saved. A non-200 status or an unreadable body yields Failure and leaves the
 * stores as they were. Deletes come before saves, and the verified store is handled before the
 * pending one.
 */
package com.welnemex.android.externaltransferaccount.shared.usecase

import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource
import com.welnemex.android.externaltransferaccount.shared.network.ExternalTransferAccountsApi
import com.welnemex.android.externaltransferaccount.shared.network.NetworkExternalTransferAccounts
import com.welnemex.android.externaltransferaccount.shared.network.STATUS_VERIFIED
import com.welnemex.android.externaltransferaccount.shared.network.toExternalTransferAccount
import com.welnemex.android.externaltransferaccount.shared.network.toPendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.verified.persistance.ExternalTransferAccountLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.bodyOrFailure
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Replaces the stored verified and pending accounts with the server's, removing those it no
 * longer lists.
 */
class SyncExternalTransferAccountsUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val externalTransferAccountLocalDataSource: ExternalTransferAccountLocalDataSource,
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
    private val api: ExternalTransferAccountsApi,
    private val errorHandler: DefaultApiErrorHandler,
) {

    /**
     * Success carries no data, so callers read the fresh accounts from the stores; a Failure
     * reason may be null.
     */
    sealed class Result {
        object Success : Result()
        data class Failure(val failureReason: String?) : Result()
    }

    suspend fun run(): Result {
        val response = api.getAccounts(requireCurrentUserUseCase.run().welnemexId).await()
        if (response.code != 200) {
            errorHandler.handleResponse(response)
            return Result.Failure(response.failureReason())
        }
        // A body that cannot be decoded becomes a Failure with the message of the left side, which
        // may be null.
        return response.bodyOrFailure(NetworkExternalTransferAccounts.serializer()).fold(
            { Result.Failure(it.message) },
            { body ->
                val (verified, pending) = body.accounts.partition { it.status == STATUS_VERIFIED }
                val verifiedAccounts = verified.map { it.toExternalTransferAccount() }
                val pendingAccounts = pending.map { it.toPendingExternalTransferAccount() }
                // Stored accounts are matched by id against the fresh list. For example, stored
                // ids A, B and C with server ids A and C delete only B. Each check scans the whole
                // fresh list.
                externalTransferAccountLocalDataSource.getAccounts()
                    .filter { stored -> verifiedAccounts.none { it.id == stored.id } }
                    .forEach { externalTransferAccountLocalDataSource.deleteAccount(it.id) }
                pendingExternalTransferAccountLocalDataSource.getAccounts()
                    .filter { stored -> pendingAccounts.none { it.id == stored.id } }
                    .forEach { pendingExternalTransferAccountLocalDataSource.deleteAccount(it.id) }
                // An account that moved from pending to verified is missing from the server's
                // pending list. So it was deleted from the pending store above and is saved here
                // into the verified one.
                externalTransferAccountLocalDataSource.saveAccounts(verifiedAccounts)
                pendingExternalTransferAccountLocalDataSource.saveAccounts(pendingAccounts)
                Result.Success
            }
        )
    }
}
