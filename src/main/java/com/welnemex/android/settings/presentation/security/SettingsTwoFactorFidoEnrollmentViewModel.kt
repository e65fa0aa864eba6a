/*
 * Enrolls a security key from settings in two steps. onNextClicked needs a non-blank nickname. It
 * then either sets waitingForKey, if the caller says keys can be read, or shows the NFC error.
 * onKeyHeld moves onto the main dispatcher and accepts the key only while waiting. It runs the
 * enroll use case on the io dispatcher with the trimmed nickname. The result leads to navigating
 * back, a high-risk or unauthorized event, or an error dialog. Private message extensions turn
 * each failure type into one string resource.
 */
package com.welnemex.android.settings.presentation.security

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.auth.fido.securitykey.SecurityKey
import com.welnemex.android.auth.fido.usecase.FidoEnrollSecurityKeyUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.fido.model.error.FidoAuthenticationFailure
import com.welnemex.android.fido.model.error.FidoRegistrationFailure
import com.welnemex.android.fido.model.error.FidoServiceEnrollmentError
import com.welnemex.android.fido.model.error.FidoServiceVerificationError
import com.welnemex.android.fido.model.error.U2FError
import com.welnemex.android.settings.R
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Enrolls a security key from settings: the nickname typed, then the key held to the phone, which
 * [FidoEnrollSecurityKeyUseCase] registers, authenticates with and adds to the user's methods. Success
 * leads back to the methods, where the key is listed.
 */
class SettingsTwoFactorFidoEnrollmentViewModel(
    private val enrollSecurityKeyUseCase: FidoEnrollSecurityKeyUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * loading covers the enrollment call, and waitingForKey covers the time from Next until a key
     * is read.
     */
    data class ViewState(
        val nickname: String = "",
        val waitingForKey: Boolean = false,
        val loading: Boolean = false,
        val dialog: ConfirmationDialogViewState? = null,
    ) {
        /**
         * Next is off while waiting or enrolling, so a second tap can't start another wait. A
         * nickname of only spaces also keeps it off.
         */
        val isNextEnabled: Boolean = nickname.isNotBlank() && !waitingForKey && !loading
    }

    val viewState = NonNullMutableLiveData(ViewState())
    val navigation = NavigationLiveEvent()
    val navigateToHighRiskAuth = SingleLiveEvent<Unit>()
    val navigateToUserUnauthorized = SingleLiveEvent<Unit>()

    fun setNickname(nickname: String) {
        // Kept untrimmed; onKeyHeld trims it before sending, so " Key 1 " is enrolled as "Key 1".
        viewState.update { it.copy(nickname = nickname) }
    }

    /** Waits for a key once the phone can read one (NFC present and on). */
    fun onNextClicked(canReadKeys: Boolean) {
        // Uses the same guard as the button, so a call with a blank nickname or during a wait does
        // nothing.
        if (!viewState.value.isNextEnabled) return
        // The caller decides whether keys can be read. With false, nothing waits and only the NFC
        // message is shown.
        if (canReadKeys) viewState.update { it.copy(waitingForKey = true) } else showError(R.string.security_key_needs_nfc)
    }

    /** A key held to the phone while the page waits for one; called on the reader's thread. */
    fun onKeyHeld(securityKey: SecurityKey) {
        // Called from the reader's thread, it posts onto the main dispatcher, so the state checks
        // and updates below run there.
        viewModelScope.launch(dispatchers.main) {
            // A key held before Next, or after a result, is ignored. Because the next update
            // clears waitingForKey, a second key event during enrollment also returns here.
            if (!viewState.value.waitingForKey) return@launch
            val nickname = viewState.value.nickname.trim()
            // Both flags change in one update, so isNextEnabled stays false for the whole call.
            viewState.update { it.copy(waitingForKey = false, loading = true) }
            // The use case runs on the io dispatcher. The coroutine returns to main before the
            // state changes below.
            val result = withContext(dispatchers.io) { enrollSecurityKeyUseCase.run(securityKey, nickname) }
            // loading is cleared before branching. After a failure the user can press Next again
            // and hold the key once more.
            viewState.update { it.copy(loading = false) }
            when (result) {
                is FidoEnrollSecurityKeyUseCase.Result.Success -> navigation.navigateBack()
                FidoEnrollSecurityKeyUseCase.Result.NeedsHighRiskAuth -> navigateToHighRiskAuth.call()
                FidoEnrollSecurityKeyUseCase.Result.UnauthorizedUser -> navigateToUserUnauthorized.call()
                FidoEnrollSecurityKeyUseCase.Result.GenericFailure -> showError(R.string.oops_something_went_wrong)
                is FidoEnrollSecurityKeyUseCase.Result.RegistrationFailure -> showError(result.fidoRegistrationFailure.message())
                is FidoEnrollSecurityKeyUseCase.Result.AuthenticationFailure -> showError(result.fidoAuthenticationFailure.message())
            }
        }
    }

    /**
     * Lost connection and U2F errors share the mappings below. Of the service enrollment errors, a
     * failed verification and a missing registration share one message.
     */
    private fun FidoRegistrationFailure.message(): Int = when (this) {
        FidoRegistrationFailure.NotConnected -> R.string.security_key_lost
        is FidoRegistrationFailure.U2FRegistrationFailure -> u2fError.message()
        is FidoRegistrationFailure.ServiceEnrollmentFailure -> when (enrollmentServiceFailure) {
            FidoServiceEnrollmentError.DuplicateNickname -> R.string.security_key_duplicate_nickname
            FidoServiceEnrollmentError.NicknameTooLong -> R.string.security_key_nickname_too_long
            FidoServiceEnrollmentError.VerificationFailure, FidoServiceEnrollmentError.MissingRegistration -> R.string.security_key_not_verified
        }
    }

    /**
     * Of the service verification errors, only DoSError gets the too-many-attempts message. Every
     * other one, and having no enrolled FIDO tokens, reads as not verified.
     */
    private fun FidoAuthenticationFailure.message(): Int = when (this) {
        FidoAuthenticationFailure.NotConnected -> R.string.security_key_lost
        FidoAuthenticationFailure.NoEnrolledFidoTokens -> R.string.security_key_not_verified
        is FidoAuthenticationFailure.U2FAuthenticationFailure -> u2fError.message()
        is FidoAuthenticationFailure.ServiceVerificationFailure ->
            if (verificationServiceFailure == FidoServiceVerificationError.DoSError) {
                R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later
            } else {
                R.string.security_key_not_verified
            }
    }

    /**
     * Tag loss and not connected read as the key being lost. Every other U2F error reads as
     * unreadable.
     */
    private fun U2FError.message(): Int = when (this) {
        U2FError.NFCTagLost, U2FError.NotConnected -> R.string.security_key_lost
        else -> R.string.security_key_unreadable
    }

    /**
     * Replaces any current dialog with an OK-only dialog that shows the given string resource.
     */
    private fun showError(message: Int) {
        viewState.update {
            it.copy(dialog = ConfirmationDialogViewState(message = message.asStringProvider(), positiveButtonText = R.string.ok.asStringProvider()))
        }
    }

    /**
     * Clears the dialog only. A wait is not restarted, so the user presses Next again.
     */
    fun onDialogCancelled() {
        viewState.update { it.copy(dialog = null) }
    }

    /**
     * Holds the use case and dispatchers so that create can build a ViewModelProvider.Factory for
     * this screen.
     */
    class Factory(
        private val enrollSecurityKeyUseCase: FidoEnrollSecurityKeyUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create(): ViewModelProvider.Factory = viewModelFactory {
            SettingsTwoFactorFidoEnrollmentViewModel(enrollSecurityKeyUseCase, dispatchers)
        }
    }
}
