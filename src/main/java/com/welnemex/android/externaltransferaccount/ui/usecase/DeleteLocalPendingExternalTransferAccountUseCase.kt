package com.welnemex.android.externaltransferaccount.ui.usecase

import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccountId
import com.welnemex.android.externaltransferaccount.pending.persistence.PendingExternalTransferAccountLocalDataSource

/**
 * Drops the local record of a pending account, as once its verification succeeded.
 */
class DeleteLocalPendingExternalTransferAccountUseCase(
    private val pendingExternalTransferAccountLocalDataSource: PendingExternalTransferAccountLocalDataSource,
) {
    suspend fun run(id: PendingExternalTransferAccountId) =
        pendingExternalTransferAccountLocalDataSource.deleteAccount(id)
}
