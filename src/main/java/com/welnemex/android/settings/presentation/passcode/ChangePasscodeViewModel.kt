/*
 * Drives a three-step passcode change: confirm the current passcode, type a new one, then type it
 * again. Digit, backspace, forgot and dialog callbacks all rewrite one viewState, whose step holds
 * the digits typed so far. One-shot events carry the success toast, back navigation and sign-out.
 * When a step's digits first reach the full length, the code waits for the circle animation, then
 * verifies the current passcode on the IO dispatcher, moves to confirmation, or compares the two
 * new entries and saves them if they match. A subscription started in init rewrites the header
 * from stored failed attempts while the first step is showing.
 */
package com.welnemex.android.settings.presentation.passcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asQuantityStringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.passcode.usecase.VerifyPasscodeResult
import com.welnemex.android.passcode.usecase.VerifyPasscodeUseCase
import com.welnemex.android.persistence.UserAuthRepository
import com.welnemex.android.settings.R
import com.welnemex.android.user.model.Passcode
import com.welnemex.android.user.model.SignOutReason
import com.welnemex.android.user.usecase.ChangePasscodeUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ChangePasscodeViewModel(
    val verifyPasscodeUseCase: VerifyPasscodeUseCase,
    val userAuthRepository: UserAuthRepository,
    val changePasscodeUseCase: ChangePasscodeUseCase,
    val dispatchers: DispatcherProvider,
) : ViewModel() {
    /**
     * One-shot signals for the screen: toastSuccess and navigation fire together after a saved
     * change, and signOutUser carries why the user must leave.
     */
    val toastSuccess = SingleLiveEvent<Unit>()
    val navigation = NavigationLiveEvent()
    val signOutUser = SingleLiveEvent<SignOutReason>()
    /**
     * Screen state starts on the first step with no digits, no error and no dialog; every callback
     * below replaces it with a modified copy.
     */
    val viewState =
        NonNullMutableLiveData(
            ChangePasscodeViewState(
                headerText = StringProvider.stringProviderForResource(R.string.enter_current_passcode),
                errorMessage = null,
                dialogState = null,
                step = ChangePasscodeViewState.Step.ConfirmCurrentPasscode(""),
            ),
        )

    init {
        // The header is only rewritten while the first step is showing, so attempt changes that
        // arrive after the user has moved on leave the later headers alone.
        userAuthRepository
            .observePasscodeAttempts().asFlow()
            .onEach { passcodeAttempts ->
                // Update title on step 1, once user has failed passcode attempt
                if (viewState.value.step is ChangePasscodeViewState.Step.ConfirmCurrentPasscode) {
                    viewState.update {
                        val title =
                            if (passcodeAttempts.numberOfAttempts == 0) {
                                // Zero recorded failures restores the plain prompt, for example
                                // after the attempts are reset.
                                StringProvider.stringProviderForResource(R.string.enter_current_passcode)
                            } else {
                                // 5 attempts are allowed in total
                                val attemptsRemaining = 5 - passcodeAttempts.numberOfAttempts
                                // For example, numberOfAttempts 2 gives 3, which is used both to
                                // pick the plural form and as its format argument.
                                R.plurals.enter_previously_failed_passcode
                                    .asQuantityStringProvider(attemptsRemaining, attemptsRemaining)
                            }
                        it.copy(headerText = title)
                    }
                }
            }.launchIn(viewModelScope)
    }

    fun onDismissErrorBanner() {
        viewState.update { it.copy(errorMessage = null) }
    }

    /**
     * dropLast on an empty string returns an empty string, so pressing backspace with no digits
     * leaves the step unchanged.
     */
    fun onBackspaceClicked() {
        viewState.update {
            it.copy(
                step =
                    when (val step = it.step) {
                        is ChangePasscodeViewState.Step.ConfirmCurrentPasscode -> step.copy(step.passcode.dropLast(1))
                        is ChangePasscodeViewState.Step.EnterNewPasscode -> step.copy(step.passcode.dropLast(1))
                        is ChangePasscodeViewState.Step.ConfirmNewPasscode ->
                            step.copy(
                                confirmPasscode = step.confirmPasscode.dropLast(1),
                            )
                    },
            )
        }
    }

    /**
     * Only opens the dialog; nothing happens until onDialogClicked or cancelDialog closes it.
     */
    fun onForgotSelected() {
        viewState.update {
            it.copy(
                dialogState =
                    ConfirmationDialogViewState(
                        false,
                        title = com.welnemex.android.auth.R.string.forgot_your_passcode.asStringProvider(),
                        message = com.welnemex.android.auth.R.string.forgot_passcode_message.asStringProvider(),
                        positiveButton = com.welnemex.android.auth.R.string.reset.asStringProvider(),
                        negativeButton = com.welnemex.android.auth.R.string.cancel.asStringProvider(),
                    ),
            )
        }
    }

    fun cancelDialog() {
        viewState.update { it.copy(dialogState = null) }
    }

    /**
     * Any button closes the dialog, but only the positive (reset) button signs the user out with
     * the ForgotPasscode reason.
     */
    fun onDialogClicked(type: DialogButton) {
        viewState.update { it.copy(dialogState = null) }
        if (type == DialogButton.POSITIVE) {
            signOutUser.value = SignOutReason.ForgotPasscode
        }
    }

    @SuppressWarnings("LongMethod")
    fun onDigitEntered(digit: String) {
        viewModelScope.launch {
            // The step is read once per digit and the new state is built from that snapshot.
            when (val step = viewState.value.step) {
                is ChangePasscodeViewState.Step.ConfirmCurrentPasscode -> {
                    // take caps input at PASSCODE_LENGTH. The check below fires only on the digit
                    // that completes the code. Example: "123" + "4" gives "1234" with a previous
                    // length of 3, so verification runs; "1234" + "5" stays "1234" with a previous
                    // length of 4, so nothing is re-run.
                    val passcode = (step.passcode + digit).take(PASSCODE_LENGTH)
                    viewState.update { it.copy(step = step.copy(passcode)) }
                    if (step.passcode.length < PASSCODE_LENGTH && passcode.length == PASSCODE_LENGTH) {
                        // Give circle animation (300ms) to finish, before verifying current passcode
                        delay(PASSCODE_CIRCLE_ANIMATION_DELAY)
                        verifyCurrentPasscode(passcode)
                    }
                }

                is ChangePasscodeViewState.Step.EnterNewPasscode -> {
                    // Same capping and completion rule as the first step; reaching four digits
                    // moves on without checking anything.
                    val passcode = (step.passcode + digit).take(PASSCODE_LENGTH)
                    viewState.update { it.copy(step = step.copy(passcode)) }
                    if (step.passcode.length < PASSCODE_LENGTH && passcode.length == PASSCODE_LENGTH) {
                        // Give circle animation (300ms) to finish, before proceeding to confirmation screen
                        delay(PASSCODE_CIRCLE_ANIMATION_DELAY)
                        proceedToConfirmPasscode(passcode)
                    }
                }

                is ChangePasscodeViewState.Step.ConfirmNewPasscode -> {
                    // The comparison uses enteredPasscode captured in this step, not the value
                    // currently held in viewState.
                    val confirmPasscode = (step.confirmPasscode + digit).take(PASSCODE_LENGTH)
                    viewState.update { it.copy(step = step.copy(confirmPasscode = confirmPasscode)) }
                    if (step.confirmPasscode.length < PASSCODE_LENGTH && confirmPasscode.length == PASSCODE_LENGTH) {
                        // Give circle animation (300ms) to finish, before verifying passcodes
                        delay(PASSCODE_CIRCLE_ANIMATION_DELAY)
                        verifyConfirmedNewPasscode(step.enteredPasscode, confirmPasscode)
                    }
                }
            }
        }
    }

    private suspend fun verifyCurrentPasscode(passcode: String) {
        // The use case runs on the IO dispatcher, and its result is handled back on the calling
        // dispatcher.
        when (val result = withContext(dispatchers.io) { verifyPasscodeUseCase.run(passcode) }) {
            // A correct passcode clears any error and starts the new-passcode step with no digits.
            VerifyPasscodeResult.Success ->
                viewState.update {
                    it.copy(
                        headerText = StringProvider.stringProviderForResource(R.string.create_your_passcode),
                        errorMessage = null,
                        step = ChangePasscodeViewState.Step.EnterNewPasscode(""),
                    )
                }

            is VerifyPasscodeResult.AttemptFailed -> {
                // A wrong passcode clears the digits so the user can retype, and shows the
                // remaining count from the result. The header is left to the attempts subscription
                // in init.
                viewState.value =
                    viewState.value.copy(
                        errorMessage =
                            StringProvider.stringProviderForQuantityResource(
                                R.plurals.incorrect_passcode_message,
                                result.attemptsRemaining,
                                result.attemptsRemaining,
                            ),
                        step = ChangePasscodeViewState.Step.ConfirmCurrentPasscode(""),
                    )
            }

            // The state is left untouched; the screen is expected to react to the sign-out event.
            VerifyPasscodeResult.SignOut ->
                signOutUser.value = SignOutReason.ExceededPasscodeAttempts
        }
    }

    private fun proceedToConfirmPasscode(passcode: String) {
        viewState.update {
            it.copy(
                headerText = StringProvider.stringProviderForResource(R.string.confirm_your_passcode),
                step = ChangePasscodeViewState.Step.ConfirmNewPasscode(enteredPasscode = passcode, confirmPasscode = ""),
            )
        }
    }

    /**
     * A mismatch returns to the new-passcode step rather than the confirmation step, so both
     * entries must be typed again.
     */
    private suspend fun verifyConfirmedNewPasscode(
        enteredPasscode: String,
        passcodeToConfirm: String,
    ) {
        when {
            enteredPasscode != passcodeToConfirm -> {
                viewState.update {
                    it.copy(
                        headerText = StringProvider.stringProviderForResource(R.string.create_your_passcode),
                        errorMessage = StringProvider.stringProviderForResource(R.string.passcode_did_not_match),
                        step = ChangePasscodeViewState.Step.EnterNewPasscode(""),
                    )
                }
            }

            else -> {
                // The toast and back navigation below fire only after this call returns; if it
                // throws, neither runs.
                withContext(dispatchers.io) {
                    changePasscodeUseCase.run(Passcode(passcodeToConfirm))
                }
                toastSuccess.call()
                navigation.navigateBack()
            }
        }
    }

    /**
     * Both use cases are cleared when the ViewModel is destroyed; the attempts subscription ends
     * on its own with viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        verifyPasscodeUseCase.clear()
        changePasscodeUseCase.clear()
    }

    companion object {
        /**
         * Sets how many digits each step accepts and the length that triggers its completion
         * action.
         */
        private const val PASSCODE_LENGTH = 4

        // Give circle animation (300ms) to finish before proceeding
        const val PASSCODE_CIRCLE_ANIMATION_DELAY = 300L
    }
}
