package com.welnemex.android.settings.presentation

import android.util.Patterns
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * The Authy enrollment form in settings: the email address and phone number Authy is set up
 * with, and the institution's number for the help dialog.
 */
data class SettingsTwoFactorAuthyEnrollmentViewState(
    val dialog: Pair<SettingsAuthyEnrollmentDialogType, ConfirmationDialogViewState>?,
    val email: String,
    val countryCode: String,
    val phoneNumber: String,
    val institutionPhoneNumber: String?,
) {
    val displayPhoneNumber: String = phoneNumber.filter { it.isDigit() }

    val isNextEnabled: Boolean = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() &&
        displayPhoneNumber.isNotEmpty() && countryCode.isNotBlank()

    /** Country code 1 covers the US and Canada. */
    val shouldShowUsCanadaText: Boolean = countryCode == "1"
}
