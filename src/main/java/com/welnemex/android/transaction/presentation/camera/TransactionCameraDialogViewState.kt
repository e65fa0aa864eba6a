package com.welnemex.android.transaction.presentation.camera

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * Whether the taken image is uploading, and the dialog shown after a failed upload (null when none).
 */
data class TransactionCameraDialogViewState(
    val loading: Boolean,
    val dialogViewState: ConfirmationDialogViewState?,
)
