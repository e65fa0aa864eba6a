/*
 * Submits the batch with the given item numbers and shows Submitting before the call. The use
 * case's callback then sets Success with the service's result, LimitExceeded with its message,
 * EnsentaSessionExpired or Error.
 */
package com.welnemex.android.ensenta.deposit.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.ensenta.model.Batch
import com.welnemex.android.ensenta.usecase.SubmitBatchResult
import com.welnemex.android.ensenta.usecase.SubmitBatchUseCaseParams
import com.welnemex.android.utils.SingleUseCase

/** Submits the batch with the checks still in the deposit, by their item numbers. */
class EnsentaSubmittingDepositViewModel(
    private val submitBatchUseCase: SingleUseCase<SubmitBatchUseCaseParams, SubmitBatchResult>,
) : ViewModel() {

    val viewState = NonNullMutableLiveData<EnsentaSubmittingDepositViewState>(
        EnsentaSubmittingDepositViewState.ReadyToSubmit
    )

    fun submitDeposit(batch: Batch, itemNumbers: List<Int>) {
        viewState.value = EnsentaSubmittingDepositViewState.Submitting
        submitBatchUseCase.execute(SubmitBatchUseCaseParams(batch, itemNumbers)) { result ->
            viewState.value = when (result) {
                is SubmitBatchResult.Success -> EnsentaSubmittingDepositViewState.Success(result.result)
                is SubmitBatchResult.LimitExceededError -> EnsentaSubmittingDepositViewState.LimitExceeded(result.message)
                // Session expiry stays a state of its own, apart from Error, as in the other
                // processing view states of the flow.
                SubmitBatchResult.EnsentaSessionExpired -> EnsentaSubmittingDepositViewState.EnsentaSessionExpired
                SubmitBatchResult.Failure -> EnsentaSubmittingDepositViewState.Error
            }
        }
    }

    /**
     * The use case gets clear() when this view model is cleared, matching the execute call above.
     */
    override fun onCleared() {
        submitBatchUseCase.clear()
    }
}
