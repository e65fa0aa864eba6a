/*
 * Pairs a dialog's view state with the DialogType that says which case it is.
 */
package com.welnemex.zelle.ui.acceptrequest.loading

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

internal data class Dialog(
    val type: DialogType,
    val state: ConfirmationDialogViewState,
)
