package com.welnemex.android.auth.twofactor.presentation

import android.util.Patterns
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * The Authy enrollment form: the email address and phone number Authy is set up with.
 */
data class TwoFactorAuthyEnrollmentViewState(
    val email: String = "",
    val countryCode: String = "1",
    val phoneNumber: String = "",
    val institutionPhoneNumber: String? = null,
    val dialog: Pair<AuthyEnrollmentDialogType, ConfirmationDialogViewState>? = null,
) {
    val displayPhoneNumber: String = phoneNumber

    val isNextEnabled: Boolean = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() &&
        phoneNumber.isNotBlank() && countryCode.isNotBlank()

    /** Country code 1 covers the US and Canada. */
    val shouldShowUsCanadaText: Boolean = countryCode == "1"
}
