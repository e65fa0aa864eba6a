package com.welnemex.zelle.ui.sendmoney.reviewandsend

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/** A confirmation dialog the screen shows. */
data class Dialog(
    val state: ConfirmationDialogViewState,
)
