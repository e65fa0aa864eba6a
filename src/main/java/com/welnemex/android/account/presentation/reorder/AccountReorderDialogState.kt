/*
 * State for the reorder dialog: an optional progress value and an optional error dialog, each null
 * when absent.
 */
package com.welnemex.android.account.presentation.reorder

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class AccountReorderDialogState(
    val showingProgress: Int?,
    val errorDialog: ConfirmationDialogViewState?,
)
