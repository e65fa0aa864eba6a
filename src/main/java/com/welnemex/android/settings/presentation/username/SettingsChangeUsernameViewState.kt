package com.welnemex.android.settings.presentation.username

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * Choosing a new username: what was typed, the institution's rules and the ones it breaks.
 */
data class SettingsChangeUsernameViewState(
    val newUsername: String = "",
    val usernameRules: List<String> = emptyList(),
    val violatedRules: List<String> = emptyList(),
    val isShowingUsernameRules: Boolean = false,
    val isValidating: Boolean = false,
    val isSubmitting: Boolean = false,
    val dialog: ConfirmationDialogViewState? = null,
) {
    val isSubmitEnabled: Boolean =
        !isValidating && !isSubmitting && newUsername.isNotBlank() && violatedRules.isEmpty()
}
