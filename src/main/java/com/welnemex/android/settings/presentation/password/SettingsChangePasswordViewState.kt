package com.welnemex.android.settings.presentation.password

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * Changing the password from settings: the user's name, what they typed, the institution's rules
 * and the rules the new password breaks.
 */
data class SettingsChangePasswordViewState(
    val userName: String = "",
    val oldPassword: String = "",
    val newPassword: String = "",
    val passwordRules: List<String> = emptyList(),
    val violatedRules: List<String> = emptyList(),
    val isShowingPasswordRules: Boolean = false,
    val isOldPasswordInvalid: Boolean = false,
    val loading: Boolean = true,
    val isValidating: Boolean = false,
    val isSubmitting: Boolean = false,
    val dialog: ConfirmationDialogViewState? = null,
) {
    val isSubmitEnabled: Boolean =
        !loading && !isValidating && !isSubmitting && oldPassword.isNotEmpty() && newPassword.isNotEmpty() && violatedRules.isEmpty()
}
