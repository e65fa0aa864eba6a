/*
 * Pairs a recipient-screen dialog's kind with the view state it renders.
 */
package com.welnemex.zelle.ui.recipient.selectrecipient

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class Dialog(
    val type: DialogType,
    val viewState: ConfirmationDialogViewState,
)
