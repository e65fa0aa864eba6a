/*
 * Fetches the current user's payees from bill pay and reconciles local storage with them. Only the
 * two success answers touch storage.
 */
package com.welnemex.android.payee.usecase

import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/** Replaces the stored payees with bill pay's; a user bill pay doesn't know has none. */
class SyncPayeesUseCase(
    private val api: PayeeApiService,
    private val payeeLocalDataSource: PayeeLocalDataSource,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {
    sealed class Result {
        object Success : Result()
        data class Failure(val failureReason: String?) : Result()
    }

    suspend fun run(): Result {
        val userId = UserId(requireCurrentUserUseCase.run().welnemexId)
        // The when has no else, so it must cover every GetPayeesResult. A Failure returns its
        // reason and leaves the stored payees exactly as they were.
        return when (val result = api.getPayees(userId)) {
            is PayeeApiService.GetPayeesResult.Success -> {
                payeeLocalDataSource.reconcilePayees(result.payees)
                Result.Success
            }
            PayeeApiService.GetPayeesResult.BillPayUserNotFound -> {
                // An unknown bill pay user reaches callers as Success, not Failure, and storage is
                // reconciled against an empty list.
                payeeLocalDataSource.reconcilePayees(emptyList())
                Result.Success
            }
            is PayeeApiService.GetPayeesResult.Failure -> Result.Failure(result.failureReason)
        }
    }
}
