/*
 * Holds the expired-password screen's state in LiveData. The state goes from Loading to Editing
 * once the rules and the institution's recovery flag are fetched, and then to Finished after a
 * successful change. Every edit goes through updateEditing, which does nothing unless the current
 * state is Editing. Server calls run as coroutines in viewModelScope on the io dispatcher, and
 * each one awaits an Rx source subscribed on the io scheduler. A recovery request goes out through
 * signOut, and a Smart Lock consent need goes out through startIntentForCredentialStorage.
 */
package com.welnemex.grip.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.api.ResolvableApiException
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.welnemex.SaveSmartlockCredentialResult
import com.welnemex.android.common.ui.welnemex.SmartLockUtil
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.password.usecase.GetPasswordRulesResult
import com.welnemex.android.password.usecase.PasswordService
import com.welnemex.android.password.usecase.UpdatePasswordResult
import com.welnemex.android.password.usecase.ValidatePasswordResult
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SchedulerProvider
import com.welnemex.grip.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * Replacing the signed-in user's expired password: loads the rules, checks each new password
 * against them, and sends the change. The account can be recovered instead when the institution
 * offers recovery. A restored [savedState] is taken as it was, less any request that was under way.
 */
class PasswordManagementViewModel(
    private val passwordService: PasswordService,
    private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val schedulers: SchedulerProvider,
    private val dispatchers: DispatcherProvider,
    private val smartLockUtil: SmartLockUtil,
    savedState: PasswordManagementViewState?,
) : ViewModel() {

    /**
     * Example: a saved Editing with isSubmitting = true comes back with it false, so the submit
     * checks in submitButtonEnabledForRecovery can pass again. Loading and Finished are restored
     * unchanged, and a null saved state starts in Loading.
     */
    private val _viewState = MutableLiveData(
        (savedState as? PasswordManagementViewState.Editing)?.copy(isSubmitting = false, isValidating = false)
            ?: savedState ?: PasswordManagementViewState.Loading
    )
    val passwordManagementViewState: LiveData<PasswordManagementViewState> = _viewState

    /**
     * Emitted by onRecoverAccountClicked, always with RecoveryRequested.
     */
    val signOut = SingleLiveEvent<SignOutReason?>()

    /**
     * Receives the ResolvableApiException from a Smart Lock save that needs the user's consent, so
     * its resolution can be started from a UI component.
     */
    val startIntentForCredentialStorage = SingleLiveEvent<ResolvableApiException?>()

    /**
     * Kept outside the state because Editing holds only the label built from it. It is also the
     * account name passed to Smart Lock once the change succeeds.
     */
    private var username = ""

    init {
        // Rules are fetched only on a fresh start or a restored Loading. A restored Editing or
        // Finished keeps what it had.
        if (savedState == null || savedState is PasswordManagementViewState.Loading) loadRules()
    }

    /**
     * In Loading or Finished the transform is skipped, so a validation or submit result that
     * arrives after the state left Editing changes nothing.
     */
    private fun updateEditing(transform: PasswordManagementViewState.Editing.() -> PasswordManagementViewState.Editing) {
        (_viewState.value as? PasswordManagementViewState.Editing)?.let { _viewState.value = it.transform() }
    }

    private fun loadRules() {
        viewModelScope.launch {
            // The two fetches run one after the other, not in parallel, and Editing is set only
            // once both are done.
            val rules = withContext(dispatchers.io) {
                passwordService.getPasswordRules().subscribeOn(schedulers.io()).await()
            }
            // Only the first value the institution flow emits is taken, so later changes to
            // recovery are not followed.
            val hasAccountRecovery = withContext(dispatchers.io) {
                observePrimaryInstitutionUseCase.observe().first().hasAccountRecovery
            }
            // A failed rules fetch still enters Editing, with no rules listed and the generic
            // error shown. The label uses whatever username holds at this moment.
            _viewState.value = PasswordManagementViewState.Editing(
                userNameLabel = R.string.password_username_label.asStringProvider(username),
                isRecoveryButtonEnabled = hasAccountRecovery,
                passwordRules = (rules as? GetPasswordRulesResult.Success)?.passwordRules.orEmpty(),
                showingGenericError = rules !is GetPasswordRulesResult.Success,
            )
        }
    }

    fun onUsernameUpdated(username: String) {
        this.username = username
        // While the state is still Loading, the name is stored but the label waits for loadRules
        // to build it.
        updateEditing { copy(userNameLabel = R.string.password_username_label.asStringProvider(username)) }
    }

    fun onOldPasswordUpdated(oldPassword: String) = updateEditing {
        // An unchanged text keeps the same state object. A changed one clears the old-password
        // error left by an earlier submit.
        if (this.oldPassword == oldPassword) this else copy(oldPassword = oldPassword, oldPasswordError = null)
    }

    /** Each new password is checked against the rules; an answer for an older text is dropped. */
    fun onNewPasswordUpdated(newPassword: String) {
        val editing = _viewState.value as? PasswordManagementViewState.Editing ?: return
        // Repeated callbacks with the same text start no second check.
        if (editing.newPassword == newPassword) return
        // isValidating is set only for non-empty text and blocks submit until an answer comes. Old
        // rule errors are cleared at once.
        updateEditing { copy(newPassword = newPassword, newPasswordErrors = emptyList(), isValidating = newPassword.isNotEmpty()) }
        if (newPassword.isEmpty()) return
        viewModelScope.launch {
            val result = withContext(dispatchers.io) {
                passwordService.validatePassword(newPassword).subscribeOn(schedulers.io()).await()
            }
            updateEditing {
                // Example: the user types "ab" and then "abc". The answer for "ab" comes back
                // after "abc" is set, so it is dropped and isValidating stays true until the "abc"
                // answer arrives.
                if (this.newPassword != newPassword) {
                    this
                } else {
                    // Any result other than PasswordInvalid, including a failed check, leaves the
                    // list of errors empty.
                    copy(
                        isValidating = false,
                        newPasswordErrors = (result as? ValidatePasswordResult.PasswordInvalid)?.violatedRules.orEmpty(),
                    )
                }
            }
        }
    }

    fun onPasswordRulesToggled() = updateEditing { copy(isShowingPasswordRules = !isShowingPasswordRules) }

    fun onRecoverAccountClicked() {
        signOut.value = SignOutReason.RecoveryRequested
    }

    fun onSubmitPasswordClicked() {
        val editing = _viewState.value as? PasswordManagementViewState.Editing ?: return
        // The same checks that enable the button guard this call, so a second tap while
        // isSubmitting is true is ignored.
        if (!editing.submitButtonEnabled()) return
        // Clears an earlier generic error before the new attempt.
        updateEditing { copy(isSubmitting = true, showingGenericError = false) }
        viewModelScope.launch {
            // editing was read before the launch, so the passwords sent are the ones shown when
            // the button was pressed.
            val result = withContext(dispatchers.io) {
                passwordService.updatePassword(editing.newPassword, editing.oldPassword).subscribeOn(schedulers.io()).await()
            }
            // isSubmitting is cleared for every result. On Success, onPasswordSet then replaces
            // Editing with Finished.
            updateEditing { copy(isSubmitting = false) }
            when (result) {
                UpdatePasswordResult.Success -> onPasswordSet(editing.newPassword)
                is UpdatePasswordResult.PasswordInvalid -> updateEditing {
                    copy(
                        oldPasswordError = if (result.oldPasswordInvalid) R.string.current_password_incorrect.asStringProvider() else null,
                        newPasswordErrors = result.violatedRules,
                    )
                }
                // Nothing here clears isAccountLocked. onErrorAcknowledged resets only the
                // memo-mode and generic errors.
                UpdatePasswordResult.AccountLocked -> updateEditing { copy(isAccountLocked = true) }
                UpdatePasswordResult.MemoMode -> updateEditing { copy(showingMemoModeError = true) }
                UpdatePasswordResult.Error -> updateEditing { copy(showingGenericError = true) }
            }
        }
    }

    /** The new password is the one Smart Lock keeps; saving it may first need the user's consent. */
    private suspend fun onPasswordSet(newPassword: String) {
        // Finished is set before the save is tried, so the state is Finished whatever Smart Lock
        // answers.
        _viewState.value = PasswordManagementViewState.Finished
        val saved = smartLockUtil.saveCredential(username, newPassword)
        // Only ResolutionRequired is passed on; every other save result ends here with nothing
        // emitted.
        if (saved is SaveSmartlockCredentialResult.ResolutionRequired) {
            startIntentForCredentialStorage.value = saved.exception
        }
    }

    fun onErrorAcknowledged() = updateEditing { copy(showingGenericError = false, showingMemoModeError = false) }
}
