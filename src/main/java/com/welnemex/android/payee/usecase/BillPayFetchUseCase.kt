package com.welnemex.android.payee.usecase

import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/** Has bill pay bring the user's payees and payments up to date before they are synced. */
class BillPayFetchUseCase(
    private val payeeService: PayeeApiService,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {
    sealed class Result {
        object Success : Result()

        /** Bill pay doesn't know the user, so there is nothing to fetch. */
        object BillPayUserNotFound : Result()

        data class Failure(val failureReason: String?) : Result()
    }

    suspend fun run(): Result = payeeService.fetchBillPay(UserId(requireCurrentUserUseCase.run().welnemexId))
}
