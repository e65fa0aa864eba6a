package com.welnemex.grip.password

import android.os.Parcelable
import com.welnemex.android.common.ui.StringProvider
import kotlinx.parcelize.Parcelize

/**
 * Changing a password: the rules are loading, the user is editing, or the new password is set.
 */
sealed class PasswordManagementViewState : Parcelable {

    @Parcelize
    object Loading : PasswordManagementViewState()

    /**
     * What the user typed and what the server said of it: the violated rules of the new
     * password, a wrong old password, a lock, memo mode, or another failure.
     */
    @Parcelize
    data class Editing(
        val userNameLabel: StringProvider,
        val oldPassword: String = "",
        val oldPasswordError: StringProvider? = null,
        val isRecoveryButtonEnabled: Boolean = false,
        val newPassword: String = "",
        val newPasswordErrors: List<String> = emptyList(),
        val passwordRules: List<String> = emptyList(),
        val isShowingPasswordRules: Boolean = false,
        val isSubmitting: Boolean = false,
        val isValidating: Boolean = false,
        val showingGenericError: Boolean = false,
        val isAccountLocked: Boolean = false,
        val showingMemoModeError: Boolean = false,
    ) : PasswordManagementViewState() {

        val isShowingPasswordRulesButton: Boolean
            get() = passwordRules.isNotEmpty()

        fun submitButtonEnabled(): Boolean = oldPassword.isNotEmpty() && submitButtonEnabledForRecovery()

        /** A recovery sets the new password without the old one. */
        fun submitButtonEnabledForRecovery(): Boolean =
            !isSubmitting && !isValidating && newPassword.isNotEmpty() && newPasswordErrors.isEmpty()
    }

    @Parcelize
    object Finished : PasswordManagementViewState()
}
