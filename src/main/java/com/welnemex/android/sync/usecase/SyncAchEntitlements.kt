/*
 * Turns the outcome of the ACH entitlements sync use case into a SyncResult: success maps to
 * Success, and a failure's reason is carried into Failed.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.ach.usecase.SyncAchEntitlementsUseCase

class SyncAchEntitlements(
    private val syncUseCase: SyncAchEntitlementsUseCase,
) {
    suspend fun run(): SyncResult =
        when (val result = syncUseCase.run()) {
            is SyncAchEntitlementsUseCase.Result.Success -> SyncResult.Success
            is SyncAchEntitlementsUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
        }
}
