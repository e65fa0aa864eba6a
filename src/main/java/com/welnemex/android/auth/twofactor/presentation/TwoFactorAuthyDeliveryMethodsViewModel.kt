/*
 * Backs the Authy delivery-method screen. The chosen method sits in viewState, and onNextClicked
 * sends the args' email, phone and country code with that method to the enrollment use case. The
 * use case's callback clears loading and maps each AuthyEnrollmentResult to one outcome:
 * navigation to verification, a dialog stored in viewState, or an error banner. Dialog buttons
 * turn the high-risk and unauthorized dialogs into one-shot events for the screen, and the use
 * case is cleared together with the view model.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.R
import com.welnemex.android.auth.twofactor.TwoFactorDestinations
import com.welnemex.android.auth.twofactor.TwoFactorEntryPoint
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.model.AuthyEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase
import com.welnemex.android.utils.DispatcherProvider

/**
 * Enrolls the user in Authy with the contact details of the previous screen and the delivery
 * method picked here, then goes on to verify the first code.
 */
class TwoFactorAuthyDeliveryMethodsViewModel(
    private val args: TwoFactorDestinations.TwoFactorAuthyDeliveryMethods.Args,
    @Suppress("UNUSED_PARAMETER") observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    private val enrollUseCase: TwoFactorEnrollmentAuthyUseCase,
    @Suppress("UNUSED_PARAMETER") dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * This is the single state object the screen renders; each change below copies the current
     * value and alters only the named fields.
     */
    val viewState = NonNullMutableLiveData(TwoFactorAuthyDeliveryMethodsViewState())
    val navigation = NavigationLiveEvent()
    /**
     * These are one-shot events for the screen; they fire only from onDialogClicked.
     */
    val navigateToHighRiskAuth = SingleLiveEvent<Unit>()
    val navigateToUnauthorizedUser = SingleLiveEvent<Unit>()

    fun onDeliveryMethodSelected(deliveryMethod: DeliveryMethod) {
        viewState.update { it.copy(deliveryMethod = deliveryMethod) }
    }

    fun onUpClicked() {
        navigation.navigateBack()
    }

    /**
     * Nothing happens until a method is chosen, and taps are ignored while a request runs, because
     * loading is set before execute is called.
     */
    fun onNextClicked() {
        val deliveryMethod = viewState.value.deliveryMethod ?: return
        if (viewState.value.loading) return
        // Clearing the banner hides the previous failure while the new request runs.
        viewState.update { it.copy(loading = true, showErrorBanner = null) }
        enrollUseCase.execute(
            TwoFactorEnrollmentAuthyUseCase.Params(args.email, args.phone, args.countryCode, deliveryMethod)
        ) { result ->
            viewState.update { it.copy(loading = false) }
            // Success navigates to Authy verification with no enrollment id and the ENROLLMENT
            // entry point, carrying the chosen method and the contact details from the args.
            when (result) {
                is AuthyEnrollmentResult.Success -> navigation.navigate(
                    NavDslDirection(
                        TwoFactorDestinations.TwoFactorAuthyDeliveryMethods.toTwoFactorAuthyVerification,
                        TwoFactorDestinations.TwoFactorVerificationScreen.Args(
                            enrollmentId = null,
                            verificationType = VerificationType.AUTHY,
                            deliveryMethod = deliveryMethod,
                            email = args.email,
                            phone = args.phone,
                            entryPoint = TwoFactorEntryPoint.ENROLLMENT,
                        )
                    )
                )
                is AuthyEnrollmentResult.AuthyError -> showDialog(
                    AuthyEnrollmentDialogType.DISMISS,
                    ConfirmationDialogViewState(
                        message = result.messages.joinToString("\n").asStringProvider(),
                        positiveButtonText = R.string.ok.asStringProvider(),
                    )
                )
                // AuthyError joins the server's messages one per line, while UnableToEnroll shows
                // a fixed text. Both use the DISMISS type, which onDialogClicked only closes.
                AuthyEnrollmentResult.UnableToEnroll -> showDialog(
                    AuthyEnrollmentDialogType.DISMISS,
                    ConfirmationDialogViewState(
                        message = R.string.we_were_unable_to_enroll_you_with_this_information_at_this_time.asStringProvider(),
                        positiveButtonText = R.string.ok.asStringProvider(),
                    )
                )
                // The high-risk and unauthorized results are first stored as dialogs; the matching
                // event fires only when the user presses a button.
                AuthyEnrollmentResult.NeedsHighRisk -> showDialog(
                    AuthyEnrollmentDialogType.NEEDS_HIGH_RISK_AUTH,
                    ConfirmationDialogViewState(
                        message = R.string.your_session_has_timed_out_please_try_again_later.asStringProvider(),
                        positiveButtonText = R.string.ok.asStringProvider(),
                    )
                )
                AuthyEnrollmentResult.UnauthorizedUser -> showDialog(
                    AuthyEnrollmentDialogType.UNAUTHORIZED_USER,
                    ConfirmationDialogViewState(
                        message = R.string.your_session_is_no_longer_valid.asStringProvider(),
                        positiveButtonText = R.string.ok.asStringProvider(),
                    )
                )
                // Rate limiting and the generic failure show a banner instead of a dialog and
                // leave the user on this screen.
                AuthyEnrollmentResult.DoSError -> viewState.update {
                    it.copy(showErrorBanner = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later)
                }
                AuthyEnrollmentResult.GenericFailure -> viewState.update {
                    it.copy(showErrorBanner = R.string.oops_something_went_wrong)
                }
            }
        }
    }

    /**
     * Only one dialog is held at a time, so a new one replaces any that is still showing.
     */
    private fun showDialog(type: AuthyEnrollmentDialogType, dialog: ConfirmationDialogViewState) {
        viewState.update { it.copy(dialog = type to dialog) }
    }

    fun onErrorAcknowledged() {
        viewState.update { it.copy(showErrorBanner = null) }
    }

    /**
     * Every button is treated alike, and the outcome depends only on the dialog type. The event
     * fires before the dialog is cleared, because clearing it first would lose the type that is
     * read here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onDialogClicked(type: DialogButton) {
        when (viewState.value.dialog?.first) {
            AuthyEnrollmentDialogType.NEEDS_HIGH_RISK_AUTH -> navigateToHighRiskAuth.call()
            AuthyEnrollmentDialogType.UNAUTHORIZED_USER -> navigateToUnauthorizedUser.call()
            else -> Unit
        }
        onDialogCancelled()
    }

    fun onDialogCancelled() {
        viewState.update { it.copy(dialog = null) }
    }

    /**
     * Releases the enrollment use case together with the view model.
     */
    override fun onCleared() {
        super.onCleared()
        enrollUseCase.clear()
    }

    /**
     * A plain holder of the dependencies. create builds a ViewModelProvider.Factory for each args
     * value, because the args are only known when the screen opens.
     */
    class Factory(
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val enrollUseCase: TwoFactorEnrollmentAuthyUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create(args: TwoFactorDestinations.TwoFactorAuthyDeliveryMethods.Args): ViewModelProvider.Factory =
            viewModelFactory {
                TwoFactorAuthyDeliveryMethodsViewModel(args, observePrimaryInstitutionUseCase, enrollUseCase, dispatchers)
            }
    }
}
