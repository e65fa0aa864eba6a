/*
 * Immutable state of the authorization screen, replaced through copy on every change.
 */
package com.welnemex.android.highrisk.ui.presentation

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class HighRiskAuthorizationViewState(
    val step: HighRiskAuthorizationStep = HighRiskAuthorizationStep.Checking,
    val username: String = "",
    val password: String = "",
    val showingProgress: Boolean = false,
    val inlineError: StringProvider? = null,
    val dialogViewState: ConfirmationDialogViewState? = null,
) {
    /**
     * Computed when each instance is built, so every copy recomputes it; an empty password or a
     * request in progress blocks submitting.
     */
    val isValidToSubmit: Boolean = password.isNotEmpty() && !showingProgress
}
