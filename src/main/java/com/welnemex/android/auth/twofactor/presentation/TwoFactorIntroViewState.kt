package com.welnemex.android.auth.twofactor.presentation

import androidx.annotation.StringRes

/**
 * The two-factor introduction: the methods are being looked up, or an error is shown.
 */
data class TwoFactorIntroViewState(
    val loading: Boolean = false,
    @StringRes val showErrorBanner: Int? = null,
)
