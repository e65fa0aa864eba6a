package com.welnemex.android.sync.usecase

import com.welnemex.android.dashboard.usecase.SyncDashboardUseCase

class SyncDashboard(
    private val syncUseCase: SyncDashboardUseCase,
) {
    /**
     * Turns the dashboard sync use case's outcome into a SyncResult, keeping the failure reason in
     * Failed.
     */
    suspend fun run(): SyncResult =
        when (val result = syncUseCase.run()) {
            SyncDashboardUseCase.Result.Success -> SyncResult.Success
            is SyncDashboardUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
        }
}
