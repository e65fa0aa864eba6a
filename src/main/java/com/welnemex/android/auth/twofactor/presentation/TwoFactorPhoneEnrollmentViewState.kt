package com.welnemex.android.auth.twofactor.presentation

import androidx.annotation.StringRes
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * The phone enrollment form at sign-in: the number with its country code, the institution's
 * number for the help dialog, the request in progress and the error or dialog shown.
 */
data class TwoFactorPhoneEnrollmentViewState(
    val countryCode: String,
    val phoneNumber: String = "",
    val institutionPhoneNumber: String? = null,
    val loading: Boolean = false,
    @StringRes val showErrorBanner: Int? = null,
    val dialog: Pair<PhoneEnrollmentDialogType, ConfirmationDialogViewState>? = null,
) {
    val displayPhoneNumber: String = phoneNumber

    val isNextEnabled: Boolean = phoneNumber.isNotBlank() && countryCode.isNotBlank() && !loading

    /** Country code 1 covers the US and Canada. */
    val shouldShowUsCanadaText: Boolean = countryCode == "1"
}
