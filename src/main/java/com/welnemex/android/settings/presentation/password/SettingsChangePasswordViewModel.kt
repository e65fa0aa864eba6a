/*
 * Drives the settings password change. On creation it loads the password rules, then it validates
 * each new password as it is typed, and on submit it sends the old and new passwords to the change
 * use case. A validation result is dropped when the field has changed since it was asked for, so
 * only the latest text sets violatedRules. After a successful change the new password is saved to
 * Smart Lock on the IO dispatcher; if Smart Lock needs the user's consent, its exception reaches
 * the screen before passwordChanged fires.
 */
package com.welnemex.android.settings.presentation.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.api.ResolvableApiException
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.welnemex.SaveSmartlockCredentialResult
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.password.network.ChangePasswordResult
import com.welnemex.android.password.usecase.ChangePasswordUseCase
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.GetPasswordRulesUseCase
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.password.usecase.ValidatePasswordUseCase
import com.welnemex.android.utils.execute
import com.welnemex.android.settings.R
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the password rules, checks the new password against them as it is typed, and changes the
 * password; the new one is then offered to Smart Lock.
 */
class SettingsChangePasswordViewModel(
    getPasswordRulesUseCase: GetPasswordRulesUseCase,
    private val validatePasswordUseCase: ValidatePasswordUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    userManager: UserManager,
    private val smartLockUtil: SmartLockUtil,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Null when there is no active user or it has no username; Smart Lock is then given a null
     * username, and the state shows an empty name.
     */
    private val username: String? = userManager.activeUser.orNull()?.username?.orNull()

    val viewState = NonNullMutableLiveData(SettingsChangePasswordViewState(userName = username.orEmpty()))

    /** The password was changed; the screen closes. */
    val passwordChanged = SingleLiveEvent<Unit>()

    /** Smart Lock asks the user before it stores the new password. */
    val resolveCredentialStorage = SingleLiveEvent<ResolvableApiException>()

    /** The session is no longer authorized. */
    val unauthorized = SingleLiveEvent<Unit>()

    init {
        // The rules load once. Success clears loading and stores the rules, and an error clears
        // loading and shows a dialog. Unauthorized only raises the event and leaves loading as it
        // was.
        getPasswordRulesUseCase.execute { result ->
            when (result) {
                is GetPasswordRulesResult.Success -> viewState.update {
                    it.copy(loading = false, passwordRules = result.passwordRules)
                }
                GetPasswordRulesResult.Unauthorized -> unauthorized.call()
                GetPasswordRulesResult.Error -> viewState.update {
                    it.copy(loading = false, dialog = errorDialog(R.string.oops_something_went_wrong))
                }
            }
        }
    }

    fun onOldPasswordUpdated(oldPassword: String) {
        // Typing in the old-password field clears the error left from a failed submit.
        viewState.update { it.copy(oldPassword = oldPassword, isOldPasswordInvalid = false) }
    }

    fun onNewPasswordUpdated(newPassword: String) {
        // Old violations are cleared at once, so the list never shows rules from earlier text.
        viewState.update { it.copy(newPassword = newPassword, violatedRules = emptyList()) }
        // Asks the use case to drop earlier validation work; the text check in the callback still
        // guards against results that arrive anyway.
        validatePasswordUseCase.cancelExistingWork()
        // An empty field is not validated and shows no progress.
        if (newPassword.isEmpty()) {
            viewState.update { it.copy(isValidating = false) }
            return
        }
        viewState.update { it.copy(isValidating = true) }
        validatePasswordUseCase.execute(newPassword) { result ->
            // A later keystroke has already asked again.
            if (viewState.value.newPassword != newPassword) return@execute
            // Reached only for the current text, so the progress indicator is cleared by the
            // request that matches it.
            viewState.update { it.copy(isValidating = false) }
            when (result) {
                is ValidatePasswordResult.PasswordInvalid -> viewState.update { it.copy(violatedRules = result.violatedRules) }
                ValidatePasswordResult.Unauthorized -> unauthorized.call()
                // The server checks the password again when it is changed.
                ValidatePasswordResult.PasswordValid,
                ValidatePasswordResult.ValidationNotAvailableForUser,
                ValidatePasswordResult.Error -> Unit
            }
        }
    }

    fun onPasswordRulesToggled() {
        viewState.update { it.copy(isShowingPasswordRules = !it.isShowingPasswordRules) }
    }

    fun onSubmitClicked() {
        // Captured once, so the request and the later Smart Lock save use the same passwords even
        // if the fields change in the meantime.
        val state = viewState.value
        if (!state.isSubmitEnabled) return
        viewState.update { it.copy(isSubmitting = true) }
        changePasswordUseCase.execute(ChangePasswordUseCase.Params(state.oldPassword, state.newPassword)) { result ->
            viewState.update { it.copy(isSubmitting = false) }
            when (result) {
                // Passes the submitted password, not the current field, on to Smart Lock.
                ChangePasswordResult.Success -> onPasswordChanged(state.newPassword)
                is ChangePasswordResult.PasswordInvalid -> viewState.update {
                    // The server's answer replaces violatedRules and marks the old password when
                    // it was wrong.
                    it.copy(isOldPasswordInvalid = result.oldPasswordInvalid, violatedRules = result.violatedRules)
                }
                ChangePasswordResult.AccountLocked -> viewState.update {
                    // Account locked is the only error dialog here that has a title.
                    it.copy(dialog = errorDialog(R.string.account_locked_message, R.string.account_locked))
                }
                ChangePasswordResult.MemoMode -> viewState.update {
                    it.copy(dialog = errorDialog(R.string.change_password_is_unavailable))
                }
                ChangePasswordResult.Error -> viewState.update {
                    it.copy(dialog = errorDialog(R.string.oops_something_went_wrong))
                }
            }
        }
    }

    private fun onPasswordChanged(newPassword: String) {
        viewModelScope.launch {
            // The Smart Lock save runs on the IO dispatcher, off the main thread.
            val saved = withContext(dispatchers.io) { smartLockUtil.saveCredential(username, newPassword) }
            // Only ResolutionRequired is acted on; any other save result goes straight on to
            // passwordChanged.
            if (saved is SaveSmartlockCredentialResult.ResolutionRequired) {
                resolveCredentialStorage.value = saved.exception
            }
            // Fires after any Smart Lock outcome, right after the resolution event when there is
            // one, so the screen receives the exception before it closes.
            passwordChanged.call()
        }
    }

    fun onDialogDismissed() {
        viewState.update { it.copy(dialog = null) }
    }

    override fun onCleared() {
        super.onCleared()
        validatePasswordUseCase.clear()
        changePasswordUseCase.clear()
    }

    /**
     * Builds an OK-only dialog; the title stays null unless one is given.
     */
    private fun errorDialog(message: Int, title: Int? = null) = ConfirmationDialogViewState(
        title = title?.asStringProvider(),
        message = message.asStringProvider(),
        positiveButtonText = R.string.ok.asStringProvider(),
    )
}
