package com.welnemex.android.highrisk.ui.presentation

import androidx.lifecycle.ViewModel
import com.welnemex.android.common.ui.NonNullMutableLiveData

/**
 * Shared between a flow that needs high-risk authorization and the authorization screen, scoped to
 * the flow's navigation graph. The flow starts the check while the state is NEEDS_CHECKED and
 * reads the outcome the authorization screen reports.
 */
class HighRiskAuthorizationViewModel : ViewModel() {

    val highRiskAuthorizationState = NonNullMutableLiveData(HighRiskAuthorizationState.NEEDS_CHECKED)

    fun authorize() {
        highRiskAuthorizationState.value = HighRiskAuthorizationState.AUTHORIZED
    }

    fun locked() {
        highRiskAuthorizationState.value = HighRiskAuthorizationState.UNAUTHORIZED
    }

    fun error() {
        highRiskAuthorizationState.value = HighRiskAuthorizationState.UNAUTHORIZED
    }

    fun cancel() {
        highRiskAuthorizationState.value = HighRiskAuthorizationState.CANCELLED
    }

    fun reset() {
        highRiskAuthorizationState.value = HighRiskAuthorizationState.NEEDS_CHECKED
    }
}
