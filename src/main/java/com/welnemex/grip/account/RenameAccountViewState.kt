package com.welnemex.grip.account

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * [newAccountName] is null until the view model has a name to show; [error] explains why the typed
 * name can't be saved.
 */
data class RenameAccountViewState(
    val newAccountName: String?,
    val error: StringProvider?,
    val saveEnabled: Boolean,
    val isSaving: Boolean,
    val dialog: ConfirmationDialogViewState?,
)
