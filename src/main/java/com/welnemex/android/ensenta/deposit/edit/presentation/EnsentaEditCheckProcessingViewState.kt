package com.welnemex.android.ensenta.deposit.edit.presentation

import com.welnemex.android.ensenta.deposit.common.presentation.Check
import com.welnemex.android.ensenta.model.RiskFactor

sealed class EnsentaEditCheckProcessingViewState {
    object ReadyToProcess : EnsentaEditCheckProcessingViewState()

    object Processing : EnsentaEditCheckProcessingViewState()

    /** The service took the edited check. */
    data class Success(val check: Check) : EnsentaEditCheckProcessingViewState()

    /** The service processed the edited check but refuses it for [riskFactors]. */
    data class SuccessWithRiskFactors(
        val check: Check,
        val isFixable: Boolean,
        val riskFactors: List<RiskFactor>,
    ) : EnsentaEditCheckProcessingViewState()

    object EnsentaSessionExpired : EnsentaEditCheckProcessingViewState()

    object Error : EnsentaEditCheckProcessingViewState()
}
