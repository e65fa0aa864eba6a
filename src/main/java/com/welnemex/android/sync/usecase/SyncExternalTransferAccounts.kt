/*
 * Wraps the external transfer accounts use case as a sync step, turning its success into
 * SyncResult.Success and its failure into Failed with the same reason.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.externaltransferaccount.shared.usecase.SyncExternalTransferAccountsUseCase

class SyncExternalTransferAccounts(
    private val syncUseCase: SyncExternalTransferAccountsUseCase,
) {
    suspend fun run(): SyncResult =
        when (val result = syncUseCase.run()) {
            SyncExternalTransferAccountsUseCase.Result.Success -> SyncResult.Success
            is SyncExternalTransferAccountsUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
        }
}
