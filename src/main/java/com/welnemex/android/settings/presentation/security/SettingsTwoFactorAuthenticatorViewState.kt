/*
 * Immutable state for the authenticator setup screen, deriving button enablement and a grouped
 * code.
 */
package com.welnemex.android.settings.presentation.security

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class SettingsTwoFactorAuthenticatorViewState(
    val verificationCode: String,
    val authenticationCode: String?,
    val dialog: ConfirmationDialogViewState?,
    val inputError: Int?,
    val isLoading: Boolean,
) {
    /**
     * Any non-empty input enables verify.
     */
    val isVerifyEnabled: Boolean get() = verificationCode.isNotEmpty()

    /**
     * Splits into four-character groups, e.g. "ABCDEFGHIJ" becomes "ABCD-EFGH-IJ".
     */
    val displayAuthCode = authenticationCode?.chunked(4)?.joinToString("-")
}
