/*
 * Runs the organization summary use case and maps its two results onto SyncResult, keeping the
 * failure reason as given.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.organization.usecase.SyncOrganizationSummaryUseCase

class SyncOrganizationSummary(
    private val syncUseCase: SyncOrganizationSummaryUseCase,
) {
    suspend fun run(): SyncResult =
        when (val result = syncUseCase.run()) {
            SyncOrganizationSummaryUseCase.Result.Success -> SyncResult.Success
            is SyncOrganizationSummaryUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
        }
}
