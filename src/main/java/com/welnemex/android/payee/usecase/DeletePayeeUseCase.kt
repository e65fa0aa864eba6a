/*
 * Asks bill pay to delete a payee for the current user and, only when that succeeds, removes it
 * from local storage as well. The result from the delete call goes back to the caller unchanged,
 * whether it succeeded or failed.
 */
package com.welnemex.android.payee.usecase

import com.welnemex.android.payee.PayeeApiService
import com.welnemex.android.payee.model.PayeeId
import com.welnemex.android.payee.persistence.PayeeLocalDataSource
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Deletes a payee at bill pay; only once it is deleted there does it leave local storage. A payee
 * with scheduled payments is refused unless deletePendingPayments cancels them too.
 */
class DeletePayeeUseCase(
    private val payeeApiService: PayeeApiService,
    private val payeeLocalDataSource: PayeeLocalDataSource,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {
    /**
     * Every outcome a delete can report. The message-carrying errors pass on an optional text from
     * the delete call, which may be null.
     */
    sealed class Result {
        object Success : Result()
        object PaymentsPendingError : Result()
        data class NoAbilityError(val message: String?) : Result()
        data class SubscriberNotActiveError(val message: String?) : Result()
        data class SubscriberDoesNotExistError(val message: String?) : Result()
        data class SubscriberLockedError(val message: String?) : Result()
        data class NotFoundError(val message: String?) : Result()
        data class InternalError(val message: String?) : Result()
        object GenericError : Result()
    }

    suspend operator fun invoke(payeeId: PayeeId, deletePendingPayments: Boolean): Result {
        val userId = UserId(requireCurrentUserUseCase.run().welnemexId)
        val result = payeeApiService.deletePayee(userId, payeeId, deletePendingPayments)
        // The check compares by equality with the Success object. Every error result,
        // PaymentsPendingError included, leaves the stored payee in place, so the lists keep
        // showing it.
        if (result == Result.Success) {
            payeeLocalDataSource.deletePayee(payeeId)
        }
        return result
    }
}
