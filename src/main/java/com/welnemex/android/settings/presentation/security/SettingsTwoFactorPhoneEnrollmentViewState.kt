package com.welnemex.android.settings.presentation.security

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * The phone enrollment form in settings: the number as entered, with the country code, and the
 * institution's number for the help dialog.
 */
data class SettingsTwoFactorPhoneEnrollmentViewState(
    val institutionPhoneNumber: String?,
    val countryCode: String,
    val phoneNumber: String,
    val phoneNumberHint: String,
    val isLoading: Boolean,
    val dialog: Pair<SettingsPhoneEnrollmentDialogType, ConfirmationDialogViewState>? = null,
) {
    val displayPhoneNumber: String = phoneNumber

    val isNextEnabled: Boolean = phoneNumber.isNotBlank() && countryCode.isNotBlank() && !isLoading

    /** Country code 1 covers the US and Canada. */
    val shouldShowUsCanadaText: Boolean = countryCode == "1"
}
