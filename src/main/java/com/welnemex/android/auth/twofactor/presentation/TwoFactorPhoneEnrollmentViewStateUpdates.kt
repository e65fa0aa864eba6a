/*
 * Defines each change to the phone enrollment state as a function object that takes the state and
 * returns a new copy, so the screen's logic names its changes instead of writing the copies
 * inline. Input updates record the institution number, the country code and a digits-only phone
 * number. Request updates turn loading on at Next and off when an answer comes, error updates set
 * a banner, and dialog updates set or clear the single dialog slot, paired with a type saying
 * which dialog it is. Banner and dialog are separate fields, so setting one leaves the other as it
 * was.
 */
package com.welnemex.android.auth.twofactor.presentation

import com.welnemex.android.auth.R
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.institution.model.PrimaryInstitution

/**
 * The changes the phone enrollment screen makes to its state, each one applied through
 * viewState.update.
 */
internal typealias PhoneEnrollmentUpdate =
    (TwoFactorPhoneEnrollmentViewState, TwoFactorPhoneEnrollmentViewState) -> TwoFactorPhoneEnrollmentViewState

internal class InstitutionUpdate(private val institution: PrimaryInstitution) : PhoneEnrollmentUpdate {
    override fun invoke(state: TwoFactorPhoneEnrollmentViewState, current: TwoFactorPhoneEnrollmentViewState) =
        state.copy(institutionPhoneNumber = institution.phoneNumber)
}

/**
 * The country code is stored as entered, with no filtering, so "+1" does not match the "1" that
 * shouldShowUsCanadaText checks.
 */
internal class CountryCodeEnteredUpdate(private val countryCode: String) : PhoneEnrollmentUpdate {
    override fun invoke(state: TwoFactorPhoneEnrollmentViewState, current: TwoFactorPhoneEnrollmentViewState) =
        state.copy(countryCode = countryCode)
}

/**
 * Keeps digits only, so "12-34 5" becomes "12345". Input with no digits gives an empty number and
 * keeps Next disabled.
 */
internal class PhoneEnteredUpdate(private val phoneNumber: String) : PhoneEnrollmentUpdate {
    override fun invoke(state: TwoFactorPhoneEnrollmentViewState, current: TwoFactorPhoneEnrollmentViewState) =
        state.copy(phoneNumber = phoneNumber.filter { it.isDigit() })
}

/**
 * Setting loading also makes isNextEnabled false while the request runs.
 */
internal object NextClickedUpdate : PhoneEnrollmentUpdate {
    override fun invoke(state: TwoFactorPhoneEnrollmentViewState, current: TwoFactorPhoneEnrollmentViewState) =
        state.copy(loading = true)
}

/** Applied when any answer arrives: the request is over. */
internal object NextClickedSuccessUpdate : PhoneEnrollmentUpdate {
    override fun invoke(state: TwoFactorPhoneEnrollmentViewState, current: TwoFactorPhoneEnrollmentViewState) =
        state.copy(loading = false)
}

/**
 * Sets only the banner; loading is reset separately by NextClickedSuccessUpdate.
 */
internal object NextClickedGenericFailureUpdate : PhoneEnrollmentUpdate {
    override fun invoke(state: TwoFactorPhoneEnrollmentViewState, current: TwoFactorPhoneEnrollmentViewState) =
        state.copy(showErrorBanner = R.string.oops_something_went_wrong)
}

internal object DoSErrorUpdate : PhoneEnrollmentUpdate {
    override fun invoke(state: TwoFactorPhoneEnrollmentViewState, current: TwoFactorPhoneEnrollmentViewState) =
        state.copy(showErrorBanner = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later)
}

internal object InvalidPhoneNumberUpdate : PhoneEnrollmentUpdate {
    override fun invoke(state: TwoFactorPhoneEnrollmentViewState, current: TwoFactorPhoneEnrollmentViewState) =
        state.copy(showErrorBanner = R.string.please_provide_a_valid_phone_number)
}

internal object DuplicatePhoneNumberUpdate : PhoneEnrollmentUpdate {
    override fun invoke(state: TwoFactorPhoneEnrollmentViewState, current: TwoFactorPhoneEnrollmentViewState) =
        state.copy(showErrorBanner = R.string.phone_number_already_in_use)
}

/**
 * This update and the next two put their message in a dialog instead of the banner, each tagged
 * with its own type.
 */
internal object UnableToEnrollUpdate : PhoneEnrollmentUpdate {
    override fun invoke(state: TwoFactorPhoneEnrollmentViewState, current: TwoFactorPhoneEnrollmentViewState) =
        state.withOkDialog(PhoneEnrollmentDialogType.DISMISS, R.string.we_were_unable_to_enroll_you_with_this_information_at_this_time)
}

internal object NeedsHighRiskUpdate : PhoneEnrollmentUpdate {
    override fun invoke(state: TwoFactorPhoneEnrollmentViewState, current: TwoFactorPhoneEnrollmentViewState) =
        state.withOkDialog(PhoneEnrollmentDialogType.NEEDS_HIGH_RISK_AUTH, R.string.your_session_has_timed_out_please_try_again_later)
}

internal object UnauthorizedUserUpdate : PhoneEnrollmentUpdate {
    override fun invoke(state: TwoFactorPhoneEnrollmentViewState, current: TwoFactorPhoneEnrollmentViewState) =
        state.withOkDialog(PhoneEnrollmentDialogType.UNAUTHORIZED_USER, R.string.your_session_is_no_longer_valid)
}

/** The help dialog offers to call the institution when its number is known. */
internal object HelpClickedUpdate : PhoneEnrollmentUpdate {
    /**
     * The button depends on the number this state holds at the moment of the click. Null or "  "
     * gives OK and anything else gives Call, so InstitutionUpdate must have been applied first for
     * Call to appear.
     */
    override fun invoke(state: TwoFactorPhoneEnrollmentViewState, current: TwoFactorPhoneEnrollmentViewState) =
        state.copy(
            dialog = PhoneEnrollmentDialogType.HELP to ConfirmationDialogViewState(
                title = R.string.need_help.asStringProvider(),
                message = R.string.need_help_contact_your_institution.asStringProvider(),
                positiveButtonText = (if (state.institutionPhoneNumber.isNullOrBlank()) R.string.ok else R.string.call).asStringProvider(),
                negativeButtonText = R.string.cancel.asStringProvider(),
            )
        )
}

/**
 * Clears whichever dialog is shown, help or error alike.
 */
internal object DismissDialogUpdate : PhoneEnrollmentUpdate {
    override fun invoke(state: TwoFactorPhoneEnrollmentViewState, current: TwoFactorPhoneEnrollmentViewState) =
        state.copy(dialog = null)
}

internal object DismissErrorBannerUpdate : PhoneEnrollmentUpdate {
    override fun invoke(state: TwoFactorPhoneEnrollmentViewState, current: TwoFactorPhoneEnrollmentViewState) =
        state.copy(showErrorBanner = null)
}

/** A dialog with the message and an OK button. */
private fun TwoFactorPhoneEnrollmentViewState.withOkDialog(type: PhoneEnrollmentDialogType, message: Int) = copy(
    dialog = type to ConfirmationDialogViewState(
        message = message.asStringProvider(),
        positiveButtonText = R.string.ok.asStringProvider(),
    )
)
