package com.welnemex.android.settings.presentation.security

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * The nickname an authenticator app is enrolled under, in settings.
 */
data class TwoFactorExternalAppNicknameViewState(
    val nickname: String = "",
    val loading: Boolean = false,
    val dialog: ConfirmationDialogViewState? = null,
) {
    val isNextEnabled: Boolean = nickname.isNotBlank() && !loading
}
