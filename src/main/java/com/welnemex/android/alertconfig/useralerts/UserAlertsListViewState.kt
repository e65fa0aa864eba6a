/*
 * Models the two states of a user alerts screen, loading or a loaded alert list, and each carries
 * an optional confirmation dialog to show.
 */
package com.welnemex.android.alertconfig.useralerts

import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

sealed class UserAlertsListViewState {
    abstract val dialogState: ConfirmationDialogViewState?

    object Loading : UserAlertsListViewState() {
        override val dialogState: ConfirmationDialogViewState? = null
    }

    data class UserAlertsList(
        val alerts: List<Alert>,
        override val dialogState: ConfirmationDialogViewState?,
    ) : UserAlertsListViewState()
}
