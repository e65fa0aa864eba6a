/*
 * Maps the payments use case's success or failure onto SyncResult, with the failure reason
 * unchanged.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.payment.usecase.SyncPaymentsUseCase

class SyncPayments(
    private val syncUseCase: SyncPaymentsUseCase,
) {
    suspend fun run(): SyncResult =
        when (val result = syncUseCase.run()) {
            SyncPaymentsUseCase.Result.Success -> SyncResult.Success
            is SyncPaymentsUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
        }
}
