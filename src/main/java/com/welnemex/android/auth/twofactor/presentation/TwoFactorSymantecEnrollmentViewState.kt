package com.welnemex.android.auth.twofactor.presentation

import androidx.annotation.StringRes

/**
 * Enrolling a Symantec VIP token by the credential id printed on it.
 */
data class TwoFactorSymantecEnrollmentViewState(
    val credentialId: String = "",
    val institutionPhoneNumber: String? = null,
    val enrolled: Boolean = false,
    val loading: Boolean = false,
    @StringRes val showErrorBanner: Int? = null,
) {
    val isNextEnabled: Boolean = credentialId.isNotBlank() && !loading
}
