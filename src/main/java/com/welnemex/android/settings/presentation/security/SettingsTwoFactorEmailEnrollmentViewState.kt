package com.welnemex.android.settings.presentation.security

import android.util.Patterns
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * The email address being added as a two-factor method in settings.
 */
data class SettingsTwoFactorEmailEnrollmentViewState(
    val email: String = "",
    val institutionPhoneNumber: String? = null,
    val loading: Boolean = false,
    val dialog: ConfirmationDialogViewState? = null,
) {
    val isNextEnabled: Boolean = !loading && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
