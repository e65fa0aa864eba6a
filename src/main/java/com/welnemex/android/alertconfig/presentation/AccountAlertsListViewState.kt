/*
 * Holds the list screen's immutable state: a loading flag, the alerts to show, and an optional
 * confirmation dialog.
 */
package com.welnemex.android.alertconfig.presentation

import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class AccountAlertsListViewState(
    val isLoading: Boolean,
    val alerts: List<Alert>,
    val dialogState: ConfirmationDialogViewState? = null,
) {
    companion object {
        /**
         * Has the same values as the view model's initial state.
         */
        val Loading = AccountAlertsListViewState(isLoading = true, alerts = emptyList())
    }
}
