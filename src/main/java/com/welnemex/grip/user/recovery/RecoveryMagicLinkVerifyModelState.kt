/*
 * Holds verification screen state: whether progress shows, plus an optional error dialog paired
 * with its type.
 */
package com.welnemex.grip.user.recovery

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class RecoveryMagicLinkVerifyModelState(
    val showingProgress: Boolean,
    val dialogError: Pair<ConfirmationDialogViewState, RecoveryMagicLinkDialogType>?,
)
