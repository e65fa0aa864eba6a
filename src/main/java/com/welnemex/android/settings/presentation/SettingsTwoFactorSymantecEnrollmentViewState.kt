package com.welnemex.android.settings.presentation

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * The credential id of a Symantec VIP token being enrolled, or added to a Symantec enrollment.
 */
data class SettingsTwoFactorSymantecEnrollmentViewState(
    val credentialId: String = "",
    val institutionPhoneNumber: String? = null,
    val loading: Boolean = false,
    val dialog: ConfirmationDialogViewState? = null,
) {
    val isNextEnabled: Boolean = credentialId.isNotBlank() && !loading
}
