package com.welnemex.android.payee.usecase

import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.payee.model.PayeeUpdates
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/** Adds a payee at bill pay and stores the one it made, so the lists show it before the next sync. */
class PayeeCreationUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val payeeLocalDataSource: PayeeLocalDataSource,
    private val payeeApiService: PayeeApiService,
) {
    suspend operator fun invoke(updates: PayeeUpdates): PayeeUpdateResult {
        val userId = UserId(requireCurrentUserUseCase.run().welnemexId)
        val result = payeeApiService.createPayee(userId, updates)
        if (result is PayeeUpdateResult.Success) {
            payeeLocalDataSource.updatePayee(result.payee)
        }
        return result
    }
}
