/*
 * Copied on each change by the alerts and protection view model; a null card list means none built
 * yet.
 */
package com.welnemex.grip.account.alertsandprotection

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.grip.cardmanagement.cardlist.CardListViewState

data class AccountAlertsAndProtectionViewState(
    val cardListViewState: CardListViewState?,
    val isLoading: Boolean,
    val confirmationDialog: ConfirmationDialogViewState?,
)
