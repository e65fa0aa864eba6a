package com.welnemex.android.auth.twofactor.presentation

import androidx.annotation.StringRes

/**
 * A code from an authenticator app (or a Symantec VIP token) being typed and verified.
 */
data class TwoFactorExternalAuthenticatorViewState(
    val nickname: String?,
    val isSymantec: Boolean,
    val institutionPhoneNumber: String? = null,
    val code: String = "",
    val loading: Boolean = false,
    @StringRes val showErrorBanner: Int? = null,
) {
    val isVerifyEnabled: Boolean = code.isNotBlank() && !loading
}
