/*
 * Backs the delivery method screen of settings' TwoFactorEnrollmentAuthyUseCase enrollment: the
 * user picks how to receive codes, then Next sends the email, phone and country code from the
 * navigation args along with that choice. The result decides the next step. Success navigates to
 * the shared verification screen, high-risk and unauthorized results fire one-shot events, and
 * every other result shows a dismiss dialog. The view state carries the chosen method, a loading
 * flag and the current dialog.
 */
package com.welnemex.android.settings.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.auth.twofactor.presentation.VerificationType
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.navigation.NavDslDirection
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.multiauth.twofactor.model.AuthyEnrollmentResult
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.usecase.TwoFactorEnrollmentAuthyUseCase
import com.welnemex.android.settings.R
import com.welnemex.android.settings.navigation.SettingsDestinations

/**
 * Enrolls the user in Authy from settings with the contact details of the previous screen and the
 * delivery method picked here, then goes on to verify the first code.
 */
class SettingsTwoFactorAuthyDeliveryMethodsViewModel(
    private val args: SettingsDestinations.TwoFactorAuthyDeliveryMethods.Args,
    private val enrollAuthyUseCase: TwoFactorEnrollmentAuthyUseCase,
) : ViewModel() {

    /**
     * The dialog in the state is a pair of its type and content; null means no dialog is shown.
     */
    val viewState = NonNullMutableLiveData(SettingsTwoFactorAuthyDeliveryMethodsViewState())
    val navigation = NavigationLiveEvent()
    val navigateToHighRiskAuth = SingleLiveEvent<Unit>()
    val navigateToUserUnauthorized = SingleLiveEvent<Unit>()

    fun onDeliveryMethodSelected(deliveryMethod: DeliveryMethod) {
        viewState.update { it.copy(deliveryMethod = deliveryMethod) }
    }

    fun onNextClicked() {
        // Nothing happens until a method is picked; this check comes first, so no loading is shown
        // for it.
        val deliveryMethod = viewState.value.deliveryMethod ?: return
        // While a request is in flight further taps are ignored until its result arrives.
        if (viewState.value.loading) return
        viewState.update { it.copy(loading = true) }
        enrollAuthyUseCase.execute(
            TwoFactorEnrollmentAuthyUseCase.Params(args.email, args.phoneNumber, args.countryCode, deliveryMethod)
        ) { result ->
            viewState.update { it.copy(loading = false) }
            // loading is cleared before branching, so every outcome re-enables Next. On success
            // the verification screen gets VerificationType.AUTHY, the chosen method and the same
            // contact details, with no enrollment id. An AuthyError joins its messages one per
            // line into a single dialog.
            when (result) {
                is AuthyEnrollmentResult.Success -> navigation.navigate(
                    NavDslDirection(
                        SettingsDestinations.TwoFactorAuthyDeliveryMethods.toVerificationScreen,
                        SettingsDestinations.TwoFactorVerificationScreen.Args(
                            enrollmentId = null,
                            verificationType = VerificationType.AUTHY,
                            deliveryMethod = deliveryMethod,
                            email = args.email,
                            phone = args.phoneNumber,
                            countryCode = args.countryCode,
                        )
                    )
                )
                is AuthyEnrollmentResult.AuthyError -> showError(result.messages.joinToString("\n").asStringProvider())
                AuthyEnrollmentResult.UnableToEnroll ->
                    showError(R.string.we_were_unable_to_enroll_you_with_this_information_at_this_time.asStringProvider())
                AuthyEnrollmentResult.DoSError ->
                    showError(R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later.asStringProvider())
                AuthyEnrollmentResult.GenericFailure -> showError(R.string.oops_something_went_wrong.asStringProvider())
                // High-risk and unauthorized results open no dialog; the view reacts to these
                // events instead.
                AuthyEnrollmentResult.NeedsHighRisk -> navigateToHighRiskAuth.call()
                AuthyEnrollmentResult.UnauthorizedUser -> navigateToUserUnauthorized.call()
            }
        }
    }

    /**
     * Every error uses the DISMISS type with an OK button and replaces any dialog already in the
     * state.
     */
    private fun showError(message: com.welnemex.android.common.ui.StringProvider) {
        viewState.update {
            it.copy(
                dialog = SettingsAuthyEnrollmentDialogType.DISMISS to
                    ConfirmationDialogViewState(message = message, positiveButtonText = R.string.ok.asStringProvider())
            )
        }
    }

    /**
     * Clearing the dialog keeps it from being shown again when the view observes the state anew.
     */
    fun onDialogCancelled() {
        viewState.update { it.copy(dialog = null) }
    }

    override fun onCleared() {
        super.onCleared()
        enrollAuthyUseCase.clear()
    }

    /**
     * Holds the injected use case; create builds a provider factory for each screen's navigation
     * args.
     */
    class Factory(private val enrollAuthyUseCase: TwoFactorEnrollmentAuthyUseCase) {
        fun create(args: SettingsDestinations.TwoFactorAuthyDeliveryMethods.Args): ViewModelProvider.Factory =
            viewModelFactory { SettingsTwoFactorAuthyDeliveryMethodsViewModel(args, enrollAuthyUseCase) }
    }
}
