package com.welnemex.android.account.presentation.details

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * The dialog the details screen shows, tagged with what it is for, and whether the progress
 * dialog shows while an institution link loads.
 */
data class AccountDetailsDialogState(
    val dialog: Pair<AccountDetailsDialogType, ConfirmationDialogViewState>?,
    val showingProgress: Boolean,
)
