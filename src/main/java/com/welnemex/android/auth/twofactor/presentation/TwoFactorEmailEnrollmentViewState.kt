/*
 * The state of the sign-in email enrollment screen. Each change makes a new copy, so the derived
 * flag is computed again from the new fields.
 */
package com.welnemex.android.auth.twofactor.presentation

import android.util.Patterns
import androidx.annotation.StringRes
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

/**
 * The email enrollment form at sign-in.
 */
data class TwoFactorEmailEnrollmentViewState(
    val email: String = "",
    val institutionPhoneNumber: String? = null,
    val loading: Boolean = false,
    @StringRes val showErrorBanner: Int? = null,
    val dialog: Pair<EmailEnrollmentDialogType, ConfirmationDialogViewState>? = null,
) {
    val isNextEnabled: Boolean = !loading && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
