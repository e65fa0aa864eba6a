package com.welnemex.android.auth.twofactor.presentation

import androidx.annotation.StringRes

/**
 * Setting up an authenticator app: the nickname it is enrolled under and, once enrolled, the
 * secret the app is set up with.
 */
data class TwoFactorSetupMethodsViewState(
    val nickname: String = "",
    val totpSecret: String? = null,
    val loading: Boolean = false,
    @StringRes val showErrorBanner: Int? = null,
) {
    val isNextEnabled: Boolean = nickname.isNotBlank() && !loading
}
