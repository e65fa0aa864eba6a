/*
 * Drives the authorization screen through two server calls: checkHighRiskAuthorization decides
 * whether a password is needed, and requestHighRiskAuthorization submits one. All screen data
 * lives in viewState, one immutable HighRiskAuthorizationViewState replaced by copy. Outcomes go
 * out through authorizationResult, and a request to phone the institution goes out through
 * callInstitution. Server calls run on the io dispatcher inside viewModelScope, and updates resume
 * on the scope's own context. Error and locked outcomes wait in dialogResult until the dialog
 * closes, so they are reported only after the user answers the dialog.
 */
package com.welnemex.android.highrisk.ui.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider.Companion.stringProviderForResource
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.highrisk.ui.R
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationRequest
import com.welnemex.android.highrisk.usecase.HighRiskAuthorizationService
import com.welnemex.android.highrisk.usecase.HighRiskCheckResult
import com.welnemex.android.highrisk.usecase.HighRiskRequestResult
import com.welnemex.android.institution.usecase.GetPrimaryInstitutionUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the authorization screen: asks the server whether the session must verify its credentials,
 * and if so takes the user's password and submits it with the signed-in username.
 */
class InternalHighRiskAuthorizationViewModel(
    private val highRiskAuthorizationService: HighRiskAuthorizationService,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts at the Checking step with empty fields and no dialog; requestHighRiskAuthorization
     * takes the username and password from here.
     */
    val viewState = NonNullMutableLiveData(HighRiskAuthorizationViewState())
    /**
     * Set on success, by onBackPressed, and by dismissDialog when a held result exists.
     */
    val authorizationResult = SingleLiveEvent<HighRiskAuthorizationResult>()
    /**
     * Carries the institution's phone number when the user presses Call on the locked dialog.
     */
    val callInstitution = SingleLiveEvent<String>()

    // The result a positive press or a cancel of the showing dialog reports; null keeps the screen.
    private var dialogResult: HighRiskAuthorizationResult? = null
    /**
     * Set only by showLocked; when non-null, a positive press emits callInstitution before the
     * dialog closes.
     */
    private var callPhoneNumberOnPositive: String? = null

    /**
     * Sets the step back to Checking first, so a retry shows checking again. NoChallenge reports
     * Authorized at once, MustVerifyUsernamePassword loads the username and moves to
     * PasswordEntry, and GenericError opens the error dialog.
     */
    fun checkHighRiskAuthorization() {
        viewState.update { it.copy(step = HighRiskAuthorizationStep.Checking) }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) { highRiskAuthorizationService.checkHighRiskAuthorization() }
            when (result) {
                HighRiskCheckResult.NoChallenge -> authorizationResult.value = HighRiskAuthorizationResult.Authorized
                HighRiskCheckResult.MustVerifyUsernamePassword -> {
                    // A null username becomes an empty string and is later sent that way.
                    val username = withContext(dispatchers.io) { requireCurrentUserUseCase.run().username }.orEmpty()
                    viewState.update {
                        it.copy(step = HighRiskAuthorizationStep.PasswordEntry, username = username)
                    }
                }
                HighRiskCheckResult.GenericError -> showGenericError()
            }
        }
    }

    /**
     * Clears any inline error on each edit, so an incorrect password message goes away as the user
     * types.
     */
    fun onUpdatePassword(password: String) {
        viewState.update { it.copy(password = password, inlineError = null) }
    }

    /**
     * The call uses the snapshot taken here, so edits made while it runs are not sent. An empty
     * password returns without a call, and so does a request already showing progress, which stops
     * double submits.
     */
    fun requestHighRiskAuthorization() {
        val state = viewState.value
        if (!state.isValidToSubmit) return
        viewState.update { it.copy(showingProgress = true, inlineError = null) }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) {
                highRiskAuthorizationService.requestHighRiskAuthorization(
                    HighRiskAuthorizationRequest(state.username, state.password)
                )
            }
            // Progress is cleared before branching, so every outcome makes the screen submittable
            // again once a password is present.
            viewState.update { it.copy(showingProgress = false) }
            when (result) {
                HighRiskRequestResult.Success -> authorizationResult.value = HighRiskAuthorizationResult.Authorized
                // A wrong password keeps the screen open: the field is emptied, an inline error is
                // shown, and no result is reported.
                HighRiskRequestResult.Unauthorized -> viewState.update {
                    it.copy(password = "", inlineError = stringProviderForResource(R.string.incorrect_password))
                }
                HighRiskRequestResult.Locked -> showLocked()
                HighRiskRequestResult.GenericError -> showGenericError()
            }
        }
    }

    /**
     * Clears callPhoneNumberOnPositive so a number left from an earlier locked dialog is not
     * dialed; dismissing this dialog reports Error.
     */
    private fun showGenericError() {
        dialogResult = HighRiskAuthorizationResult.Error
        callPhoneNumberOnPositive = null
        viewState.update {
            it.copy(
                dialogViewState = ConfirmationDialogViewState(
                    message = stringProviderForResource(R.string.oops_something_went_wrong_please_try_again_later),
                    positiveButtonText = stringProviderForResource(R.string.ok),
                )
            )
        }
    }

    // A locked user is offered a call to the institution when it has a phone number.
    private suspend fun showLocked() {
        dialogResult = HighRiskAuthorizationResult.Locked
        // Suspends in the launching coroutine, so the dialog appears only after the lookup
        // finishes.
        val phoneNumber = withContext(dispatchers.io) { getPrimaryInstitutionUseCase.run().phoneNumber }
        callPhoneNumberOnPositive = phoneNumber
        // With a phone number the dialog offers Call and Cancel. A null number gives a single OK,
        // which reports Locked.
        viewState.update {
            it.copy(
                dialogViewState = ConfirmationDialogViewState(
                    title = stringProviderForResource(R.string.account_locked),
                    message = stringProviderForResource(R.string.account_locked_message),
                    positiveButtonText = stringProviderForResource(if (phoneNumber != null) R.string.call else R.string.ok),
                    negativeButtonText = phoneNumber?.let { stringProviderForResource(R.string.cancel) },
                )
            )
        }
    }

    /**
     * Emits the call first, then dismisses, which also reports the held result, so Call on the
     * locked dialog produces callInstitution and Locked.
     */
    fun onDialogPositiveClicked() {
        callPhoneNumberOnPositive?.let { callInstitution.value = it }
        dismissDialog()
    }

    /**
     * Reports the same held result as a positive press, but without a call.
     */
    fun onDialogCancelled() {
        dismissDialog()
    }

    /**
     * Removes the dialog, emits any held result once, then forgets it and the phone number so a
     * later dialog starts clean.
     */
    private fun dismissDialog() {
        viewState.update { it.copy(dialogViewState = null) }
        dialogResult?.let { authorizationResult.value = it }
        dialogResult = null
        callPhoneNumberOnPositive = null
    }

    /**
     * Reports Cancelled directly, whatever the step or open dialog.
     */
    fun onBackPressed() {
        authorizationResult.value = HighRiskAuthorizationResult.Cancelled
    }

    class Factory(
        private val highRiskAuthorizationService: HighRiskAuthorizationService,
        private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
        private val getPrimaryInstitutionUseCase: GetPrimaryInstitutionUseCase,
        private val dispatchers: DispatcherProvider,
    ) : ViewModelProvider.Factory {
        /**
         * Unchecked because create returns this view model whatever modelClass is asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            InternalHighRiskAuthorizationViewModel(
                highRiskAuthorizationService,
                requireCurrentUserUseCase,
                getPrimaryInstitutionUseCase,
                dispatchers,
            ) as T
    }
}
