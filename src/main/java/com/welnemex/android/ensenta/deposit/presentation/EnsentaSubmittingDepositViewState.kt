package com.welnemex.android.ensenta.deposit.presentation

import com.welnemex.android.ensenta.model.BatchSubmissionResult

sealed class EnsentaSubmittingDepositViewState {
    object ReadyToSubmit : EnsentaSubmittingDepositViewState()

    object Submitting : EnsentaSubmittingDepositViewState()

    data class Success(val result: BatchSubmissionResult) : EnsentaSubmittingDepositViewState()

    /** The checks add up to more than the user may deposit; [message] is the service's. */
    data class LimitExceeded(val message: String?) : EnsentaSubmittingDepositViewState()

    object EnsentaSessionExpired : EnsentaSubmittingDepositViewState()

    object Error : EnsentaSubmittingDepositViewState()
}
