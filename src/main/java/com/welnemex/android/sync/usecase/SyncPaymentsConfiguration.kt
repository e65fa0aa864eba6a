/*
 * Runs the payments configuration use case as a sync step, mapping success to Success and failure
 * to Failed with its reason.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.payment.usecase.SyncPaymentsConfigurationUseCase

class SyncPaymentsConfiguration(
    private val syncUseCase: SyncPaymentsConfigurationUseCase,
) {
    suspend fun run(): SyncResult =
        when (val result = syncUseCase.run()) {
            SyncPaymentsConfigurationUseCase.Result.Success -> SyncResult.Success
            is SyncPaymentsConfigurationUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
        }
}
