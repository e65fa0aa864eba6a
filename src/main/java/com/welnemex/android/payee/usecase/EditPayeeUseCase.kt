/*
 * Sends a payee's changes to bill pay for the current user. When that succeeds, it stores the
 * payee that bill pay returned, not the updates that were sent.
 */
package com.welnemex.android.payee.usecase

import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.model.PayeeUpdates
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/** Changes a payee at bill pay; the changed one replaces the stored one. */
class EditPayeeUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val payeeLocalDataSource: PayeeLocalDataSource,
    private val payeeApiService: PayeeApiService,
) {
    suspend operator fun invoke(payeeId: PayeeId, updates: PayeeUpdates): PayeeUpdateResult {
        val userId = UserId(requireCurrentUserUseCase.run().welnemexId)
        val result = payeeApiService.updatePayee(userId, payeeId, updates)
        // On Error nothing is written, so the local copy stays as it was before the edit. The
        // caller gets the result either way.
        if (result is PayeeUpdateResult.Success) {
            payeeLocalDataSource.updatePayee(result.payee)
        }
        return result
    }
}
