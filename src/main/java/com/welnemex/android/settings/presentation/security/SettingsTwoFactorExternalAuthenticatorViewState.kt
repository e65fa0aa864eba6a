package com.welnemex.android.settings.presentation.security

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * The first code from a newly enrolled authenticator app, being typed and verified.
 */
data class SettingsTwoFactorExternalAuthenticatorViewState(
    val nickname: String,
    val secret: String,
    val code: String = "",
    val loading: Boolean = false,
    val dialog: ConfirmationDialogViewState? = null,
) {
    val isVerifyEnabled: Boolean = code.isNotBlank() && !loading
}
