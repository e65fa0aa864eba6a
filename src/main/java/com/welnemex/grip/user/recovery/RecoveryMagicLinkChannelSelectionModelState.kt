package com.welnemex.grip.user.recovery

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * Choosing where the recovery link goes: the masked email and phone number the lookup found
 * (null when the user has none), the link being sent, and the error of a failed send.
 */
data class RecoveryMagicLinkChannelSelectionModelState(
    val maskedEmail: String? = null,
    val maskedPhoneNumber: String? = null,
    val showingProgress: Boolean = false,
    val dialogError: ConfirmationDialogViewState? = null,
)
