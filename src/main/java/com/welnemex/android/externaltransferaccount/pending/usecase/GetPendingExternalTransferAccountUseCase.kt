/*
 * Reads one stored pending account by id with no network call, returning null when it is not
 * stored.
 */
package com.welnemex.android.externaltransferaccount.pending.usecase

import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource

class GetPendingExternalTransferAccountUseCase(
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
) {
    /**
     * Passes the id straight to the local data source's suspend getAccount, so it has to be called
     * from a coroutine.
     */
    suspend fun run(id: PendingExternalTransferAccountId): PendingExternalTransferAccount? =
        pendingExternalTransferAccountLocalDataSource.getAccount(id)
}
