/*
 * Turns the alerts sync use case's outcome into a SyncResult, passing any failure reason through
 * to Failed.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.alert.usecase.SyncAlertsUseCase

class SyncAlerts(
    private val syncUseCase: SyncAlertsUseCase,
) {
    suspend fun run(): SyncResult =
        when (val result = syncUseCase.run()) {
            // Success is matched by equality, not by type, unlike the Failure branch.
            SyncAlertsUseCase.Result.Success -> SyncResult.Success
            is SyncAlertsUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
        }
}
