/*
 * Turns the payees use case's result into a SyncResult, passing any failure reason through.
 */
package com.welnemex.android.sync.usecase

import com.welnemex.android.payee.usecase.SyncPayeesUseCase

class SyncPayees(
    private val syncUseCase: SyncPayeesUseCase,
) {
    suspend fun run(): SyncResult =
        when (val result = syncUseCase.run()) {
            SyncPayeesUseCase.Result.Success -> SyncResult.Success
            is SyncPayeesUseCase.Result.Failure -> SyncResult.Failed(result.failureReason)
        }
}
