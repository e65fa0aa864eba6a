/*
 * Drives the code check for the token held by the registration repository. The first code is sent
 * as soon as the view model is created. The entered code, send and verify progress, field error
 * and any dialog are kept in one model state. Send and verify run as coroutines in viewModelScope,
 * setting a progress flag before the repository call and clearing it, together with the outcome,
 * afterwards. A verified code navigates on to account selection. Failures become either an error
 * under the field or a dialog, and the dialog callbacks map the answer to a retry, staying on the
 * step, or going back.
 */
package com.welnemex.zelle.ui.tokenregistration.tokenvalidation

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.token.model.Token
import com.welnemex.zelle.core.token.model.TokenType
import com.welnemex.zelle.core.token.network.SendCodeResult
import com.welnemex.zelle.core.token.network.VerifyCodeResult
import com.welnemex.zelle.ui.R
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.extensions.ButtonState
import com.welnemex.zelle.ui.common.model.extensions.formattedValue
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import com.welnemex.zelle.ui.tokenregistration.TokenRegistrationRepository
import com.welnemex.zelle.ui.tokenregistration.tokenvalidation.TokenValidationModelState.Dialog
import kotlinx.coroutines.launch

/**
 * Proves that the token the flow adds is the user's: a code is sent to it, and the code typed back makes it
 * the user's, ready for an account.
 */
class TokenValidationViewModel(
    private val repository: TokenRegistrationRepository,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<TokenValidationModelState, TokenValidationViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks {

    /**
     * Starts from the repository's token, read once at construction; every later change goes
     * through updateModelState copies.
     */
    override val modelState = NonNullMutableLiveData(TokenValidationModelState(token = repository.token))

    /**
     * A single-shot event, so the resend toast is not shown again when the step re-subscribes, for
     * example after a rotation.
     */
    private val resendSuccess = SingleLiveEvent<Unit>()

    val showResendSuccessToast: LiveData<Unit> get() = resendSuccess

    init {
        // Runs at creation, so the first code goes out once per view model rather than each time
        // the view is recreated.
        sendCode(resend = false)
    }

    fun onCodeChanged(code: String) {
        // Returning early on an equal code keeps a field error in place when render writes the
        // same text back.
        if (code == modelState.value.code) return
        updateModelState { it.copy(code = code, codeError = null) }
    }

    fun onResendClicked() {
        // Taps while the state's resendEnabled is false are ignored.
        if (modelState.value.resendEnabled) sendCode(resend = true)
    }

    fun onSubmitClicked() {
        val state = modelState.value
        // Taps, keyboard actions and dialog retries all pass through this check; any button state
        // other than ENABLED is ignored.
        if (state.submitButtonState != ButtonState.ENABLED) return
        updateModelState { it.copy(isVerifying = true) }
        viewModelScope.launch {
            // Uses the code captured before launch, so typing during the call does not change what
            // is verified.
            val result = repository.verifyCode(state.code)
            // Only one outcome is kept. InvalidCode sets the field error with no dialog, Error
            // sets a VERIFY_ERROR dialog with no field error, and Success clears both; any dialog
            // already held is replaced.
            updateModelState {
                it.copy(
                    isVerifying = false,
                    codeError = StringProvider.stringProviderForResource(R.string.zelle_token_validation_invalid_code)
                        .takeIf { result == VerifyCodeResult.InvalidCode },
                    dialog = Dialog(Dialog.Type.VERIFY_ERROR, genericError()).takeIf { result == VerifyCodeResult.Error },
                )
            }
            if (result == VerifyCodeResult.Success) {
                // Navigation comes after the state update, so isVerifying is already cleared if
                // the user comes back to this step.
                navigation.navigate(ZelleDestinations.MainFlow.TokenRegistrationFlow.TokenValidation.toAccountSelection, EmptyArgs)
            }
        }
    }

    /** Try again repeats what failed; any other answer to a failed send goes back to choosing a token. */
    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // Returns when no dialog is held, so a second callback for the same dialog does nothing.
        val dialog = modelState.value.dialog ?: return
        // Clearing first means a retry below starts from a state without the old dialog, and any
        // new failure can set its own.
        updateModelState { it.copy(dialog = null) }
        when {
            // For a verify error only the positive button acts, retrying with the current code;
            // the other button just closes the dialog and stays on the step.
            dialog.type == Dialog.Type.VERIFY_ERROR -> if (type == DialogButton.POSITIVE) onSubmitClicked()
            // Only a generic send failure resends, and as a first send. A TOKEN_ERROR dialog, even
            // on its positive button, falls to the else branch and goes back.
            dialog.type == Dialog.Type.SEND_CODE_ERROR && type == DialogButton.POSITIVE -> sendCode(resend = false)
            else -> navigation.navigateBack()
        }
    }

    override fun onDialogCancelled(tag: String?) {
        val dialog = modelState.value.dialog ?: return
        updateModelState { it.copy(dialog = null) }
        // Cancelling a verify error leaves the user on the step to edit the code; cancelling any
        // send dialog goes back, as its other button does.
        if (dialog.type != Dialog.Type.VERIFY_ERROR) navigation.navigateBack()
    }

    private fun sendCode(resend: Boolean) {
        // Example: resend = false sets isSendingCode and clears isResending; resend = true does
        // the opposite.
        updateModelState { it.copy(isSendingCode = !resend, isResending = resend) }
        viewModelScope.launch {
            // The token is read from the state before the call, for the take-over message.
            val token = modelState.value.token
            val result = repository.sendCode()
            // This is a when expression without else, so every SendCodeResult must be mapped here
            // for the code to compile.
            val dialog = when (result) {
                SendCodeResult.Success -> null
                SendCodeResult.InvalidPhone -> Dialog(Dialog.Type.TOKEN_ERROR, invalidPhoneErrorDialog())
                SendCodeResult.InvalidEmail -> Dialog(Dialog.Type.TOKEN_ERROR, invalidEmailErrorDialog())
                SendCodeResult.TokenEnrolledElsewhere -> Dialog(Dialog.Type.TOKEN_ERROR, tokenTakeOverErrorDialog(token))
                SendCodeResult.Error -> Dialog(Dialog.Type.SEND_CODE_ERROR, genericError())
            }
            // Both progress flags are cleared whichever kind of send ran, and on success the
            // dialog is set to null, replacing any held one.
            updateModelState { it.copy(isSendingCode = false, isResending = false, dialog = dialog) }
            // The toast fires only for a successful resend, never for the first send.
            if (resend && result == SendCodeResult.Success) resendSuccess.value = Unit
        }
    }
}

internal fun tooManyTokensErrorDialog() =
    ConfirmationDialogViewState(
        true,
        message = StringProvider.stringProviderForResource(R.string.zelle_you_have_exceeded_token_limit),
        positiveButtonText = StringProvider.stringProviderForResource(R.string.zelle_ok)
    )

/**
 * Null token or institution names are formatted as empty strings, so the message still builds.
 */
internal fun tokenTakeOverDialog(
    token: Token?,
    enrolledInstitutionName: String?,
    currentInstitutionName: String?
) =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(R.string.zelle_token_takeover_already_enrolled_with_zelle),
        StringProvider.stringProviderForResource(
            R.string.zelle_token_takeover_rationale,
            token?.formattedValue.orEmpty(),
            enrolledInstitutionName.orEmpty(),
            currentInstitutionName.orEmpty(),
        ),
        StringProvider.stringProviderForResource(R.string.zelle_token_takeover_yes_continue),
        StringProvider.stringProviderForResource(R.string.zelle_token_takeover_no_thanks),
    )

/**
 * Picks the message by token type; null or any other type falls back to the generic wording.
 */
internal fun restrictedTokenMultipleErrorDialog(tokenType: TokenType?) =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(R.string.zelle_there_was_a_problem),
        when (tokenType) {
            TokenType.PHONE -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_phone_token)
            TokenType.EMAIL -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_email_token)
            else -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_token)
        },
        StringProvider.stringProviderForResource(R.string.zelle_got_it)
    )

/**
 * Same fallback as the multiple-token variant, but its single button offers to add a new token.
 */
internal fun restrictedTokenSingleErrorDialog(tokenType: TokenType?) =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(R.string.zelle_there_was_a_problem),
        when (tokenType) {
            TokenType.PHONE -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_phone_token_add_another)
            TokenType.EMAIL -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_email_token_add_another)
            else -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_token_add_another)
        },
        StringProvider.stringProviderForResource(R.string.zelle_add_new)
    )

/**
 * Unlike the other restricted-token dialogs, this one has two buttons: contact support and cancel.
 */
internal fun blacklistedErrorDialog(tokenType: TokenType?) =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(R.string.zelle_there_was_a_problem),
        when (tokenType) {
            TokenType.PHONE -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_phone_token_contact_service)
            TokenType.EMAIL -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_email_token_contact_service)
            else -> StringProvider.stringProviderForResource(R.string.zelle_there_is_an_issue_with_token_contact_service)
        },
        StringProvider.stringProviderForResource(R.string.zelle_contact_support),
        StringProvider.stringProviderForResource(R.string.zelle_cancel)
    )

/**
 * Used by sendCode for TokenEnrolledElsewhere; a null token leaves the value in the message empty.
 * It has a TOKEN_ERROR type, so its try-again button goes back.
 */
internal fun tokenTakeOverErrorDialog(token: Token?) =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(R.string.zelle_there_was_a_problem),
        StringProvider.stringProviderForResource(
            R.string.zelle_we_are_unable_to_enroll_you,
            token?.formattedValue.orEmpty()
        ),
        StringProvider.stringProviderForResource(R.string.zelle_try_again)
    )

/**
 * Offers resend and cancel buttons.
 */
internal fun tokenTakeoverExpiredErrorDialog() =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(R.string.zelle_code_has_expired),
        StringProvider.stringProviderForResource(R.string.zelle_resend_code_to_continue),
        StringProvider.stringProviderForResource(R.string.zelle_resend),
        StringProvider.stringProviderForResource(R.string.zelle_cancel),
    )

/**
 * Used for the InvalidPhone send result; onDialogClicked treats its single OK button as going
 * back.
 */
internal fun invalidPhoneErrorDialog() =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(R.string.zelle_not_a_valid_mobile_number),
        StringProvider.stringProviderForResource(R.string.zelle_requires_mobile_phone_number),
        StringProvider.stringProviderForResource(R.string.zelle_ok)
    )

/**
 * Used for the InvalidEmail send result; like the phone dialog, its OK button goes back.
 */
internal fun invalidEmailErrorDialog() =
    ConfirmationDialogViewState(
        true,
        StringProvider.stringProviderForResource(R.string.zelle_not_a_valid_email),
        StringProvider.stringProviderForResource(R.string.zelle_requires_valid_email),
        StringProvider.stringProviderForResource(R.string.zelle_ok)
    )
