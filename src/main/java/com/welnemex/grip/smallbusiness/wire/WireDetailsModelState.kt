package com.welnemex.grip.smallbusiness.wire

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * One wire under approval with the PIN typed so far; approving needs a PIN and stops edits while
 * it runs.
 */
data class WireDetailsModelState(
    val wire: RenderableWireModelState,
    val pin: String,
    val showingProgress: Boolean,
    val dialog: ConfirmationDialogViewState?,
) {
    val pinEntryEnabled: Boolean
        get() = !showingProgress

    val approveButtonEnabled: Boolean
        get() = pin.isNotBlank() && !showingProgress
}
