/*
 * Drives the returning-user method screen. Two observers fill viewState: one with the enrolled
 * methods other than FIDO, the other with the institution's phone number for help. A pick either
 * navigates at once or stores delivery rows in deliveryMethods, which the bottom sheet renders. A
 * row pick or a cancel clears those rows again, and a row pick then navigates on. Verification
 * navigation from here always uses the RETURNING_USER_METHOD_SELECTION entry point.
 */
package com.welnemex.android.auth.twofactor.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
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
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.institution.usecase.ObservePrimaryInstitutionUseCase
import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthEmailEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthPhoneEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthSymantecEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorAuthyEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorExternalAuthenticatorEnrollment
import com.welnemex.android.multiauth.twofactor.model.TwoFactorEnrolledMethod.TwoFactorFidoEnrollment
import com.welnemex.android.multiauth.twofactor.persistance.TwoFactorEnrollmentsRepository
import com.welnemex.android.utils.DispatcherProvider

/**
 * Lists the user's enrolled methods at sign-in. Picking email, an authenticator app or a Symantec
 * token goes straight to its verification; picking phone or Authy first asks how the code is to
 * be delivered.
 */
class TwoFactorEnrolledAuthMethodSelectionViewModel(
    twoFactorEnrollmentsRepository: TwoFactorEnrollmentsRepository,
    observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
    dispatchers: DispatcherProvider,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(TwoFactorEnrolledAuthMethodSelectionViewState())
    val navigation = NavigationLiveEvent()
    /**
     * Carries a non-blank institution number to call; it is set only from the help dialog's
     * positive button.
     */
    val callInstitution = SingleLiveEvent<String?>()

    init {
        observeWithViewModel(twoFactorEnrollmentsRepository.getEnrollments(), this, dispatchers) { enrollments ->
            val methods = enrollments.fold({ emptyList() }, { it.enrolledAuthMethods })
            // FIDO enrollments are left out of the list, and picking one does nothing below.
            viewState.update { it.copy(renderableItems = methods.filterNot { m -> m is TwoFactorFidoEnrollment }) }
        }
        observeWithViewModel(observePrimaryInstitutionUseCase.observe(), this, dispatchers) { institution ->
            viewState.update { it.copy(institutionPhoneNumber = institution.phoneNumber) }
        }
    }

    /**
     * Email goes straight to verification with its id and address. The authenticator app and
     * Symantec go to authenticator verification. Phone and Authy only fill deliveryMethods, which
     * the choice sheet then shows.
     */
    fun onAuthMethodSelected(method: TwoFactorEnrolledMethod) {
        when (method) {
            is TwoFactorAuthEmailEnrollment -> toVerification(method.id.id, VerificationType.EMAIL, null, method.email, null)
            is TwoFactorAuthPhoneEnrollment -> viewState.update {
                // Phone gives two rows, SMS then call, both tagged with the enrollment id and the
                // number; only the SMS row has the rates disclosure and a divider.
                it.copy(deliveryMethods = listOf(
                    RenderableDeliveryMethod(method.id, R.string.text_message_sms_2fa, method.phoneNumber.orEmpty().asStringProvider(),
                        R.string.message_and_data_rates_may_apply.asStringProvider(), false, true, DeliveryMethod.SMS to method),
                    RenderableDeliveryMethod(method.id, R.string.phone_call, method.phoneNumber.orEmpty().asStringProvider(),
                        null, false, false, DeliveryMethod.VOICE to method),
                ))
            }
            is TwoFactorAuthyEnrollment -> viewState.update {
                // Authy gives three rows with no enrollment id: SMS, call and the Authy app, and
                // only the last has no divider.
                it.copy(deliveryMethods = listOf(
                    RenderableDeliveryMethod(null, R.string.text_message_sms, method.phone.orEmpty().asStringProvider(),
                        null, false, true, DeliveryMethod.SMS to method),
                    RenderableDeliveryMethod(null, R.string.phone_call, method.phone.orEmpty().asStringProvider(),
                        null, false, true, DeliveryMethod.VOICE to method),
                    RenderableDeliveryMethod(null, R.string.authy, R.string.send_code_via_authy_app.asStringProvider(),
                        null, false, false, DeliveryMethod.AUTHY to method),
                ))
            }
            is TwoFactorExternalAuthenticatorEnrollment -> toExternalAuth(method.nickname, isSymantec = false)
            is TwoFactorAuthSymantecEnrollment -> toExternalAuth(null, isSymantec = true)
            is TwoFactorFidoEnrollment -> Unit
        }
    }

    /**
     * A delivery way was picked in the sheet: the sheet closes and the code is sent that way.
     */
    fun onDeliveryMethodSelected(selection: Pair<DeliveryMethod, TwoFactorEnrolledMethod>) {
        // The rows are cleared before navigating, so the sheet's list is emptied.
        viewState.update { it.copy(deliveryMethods = null) }
        // Phone verification passes its enrollment id and number with no email, while Authy passes
        // no id but both email and phone. Any other method falls back to the normal pick handling.
        when (val method = selection.second) {
            is TwoFactorAuthPhoneEnrollment ->
                toVerification(method.id.id, VerificationType.PHONE, selection.first, null, method.phoneNumber)
            is TwoFactorAuthyEnrollment ->
                toVerification(null, VerificationType.AUTHY, selection.first, method.email, method.phone)
            else -> onAuthMethodSelected(method)
        }
    }

    fun onDeliveryMethodsDismissed() {
        viewState.update { it.copy(deliveryMethods = null) }
    }

    private fun toVerification(
        enrollmentId: String?,
        type: VerificationType,
        deliveryMethod: DeliveryMethod?,
        email: String?,
        phone: String?,
    ) {
        // The verification args are positional, in this order: enrollment id, type, delivery
        // method, email, phone and entry point.
        navigation.navigate(
            NavDslDirection(
                TwoFactorDestinations.TwoFactorEnrolledMethodsScreen.toTwoFactorVerification,
                TwoFactorDestinations.TwoFactorVerificationScreen.Args(
                    enrollmentId, type, deliveryMethod, email, phone, TwoFactorEntryPoint.RETURNING_USER_METHOD_SELECTION,
                )
            )
        )
    }

    /**
     * No enrollment id is passed. Symantec passes a null nickname with the flag set, and an
     * authenticator app passes its nickname.
     */
    private fun toExternalAuth(nickname: String?, isSymantec: Boolean) {
        navigation.navigate(
            NavDslDirection(
                TwoFactorDestinations.TwoFactorEnrolledMethodsScreen.toExternalAuthVerification,
                TwoFactorDestinations.TwoFactorAuthenticatorAppVerification.Args(
                    null, nickname, isSymantec, TwoFactorEntryPoint.RETURNING_USER_METHOD_SELECTION,
                )
            )
        )
    }

    /**
     * With a blank or unknown number the dialog offers only OK; with a number it offers Call and
     * Cancel.
     */
    fun needHelpClicked() {
        val phone = viewState.value.institutionPhoneNumber
        viewState.update {
            it.copy(
                helpDialog = ConfirmationDialogViewState(
                    title = R.string.need_help.asStringProvider(),
                    message = R.string.need_help_contact_your_institution.asStringProvider(),
                    positiveButtonText = (if (phone.isNullOrBlank()) R.string.ok else R.string.call).asStringProvider(),
                    negativeButtonText = if (phone.isNullOrBlank()) null else R.string.cancel.asStringProvider(),
                )
            )
        }
    }

    /**
     * The positive button calls only when a non-blank number is known, so OK in the dialog without
     * a number just closes it.
     */
    fun onDialogClicked(type: DialogButton) {
        if (type == DialogButton.POSITIVE) {
            viewState.value.institutionPhoneNumber?.takeIf { it.isNotBlank() }?.let { callInstitution.value = it }
        }
        onDialogCancelled()
    }

    /**
     * Clears only the help dialog and leaves any delivery rows as they are.
     */
    fun onDialogCancelled() {
        viewState.update { it.copy(helpDialog = null) }
    }

    /**
     * Ignores modelClass and extras and builds this view model from the injected dependencies.
     */
    class Factory(
        private val twoFactorEnrollmentsRepository: TwoFactorEnrollmentsRepository,
        private val observePrimaryInstitutionUseCase: ObservePrimaryInstitutionUseCase,
        private val dispatchers: DispatcherProvider,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
            TwoFactorEnrolledAuthMethodSelectionViewModel(twoFactorEnrollmentsRepository, observePrimaryInstitutionUseCase, dispatchers) as T
    }
}
