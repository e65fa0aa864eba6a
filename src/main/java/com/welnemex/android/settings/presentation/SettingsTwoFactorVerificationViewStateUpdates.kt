/*
 * Defines the settings verification screen's state changes as reusable values, each a lambda that
 * takes the state as receiver and argument and returns a copy with a few fields changed. Loading,
 * input-error and dialog changes are kept in separate values, so a caller applies one for each
 * change it needs.
 */
package com.welnemex.android.settings.presentation

import com.welnemex.android.auth.twofactor.presentation.VerificationDialogType
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.multiauth.twofactor.usecase.SendTwoFactorAuthMethodUseCase
import com.welnemex.android.settings.R

/**
 * The changes the settings verification screen makes to its state, applied through
 * viewState.update.
 */
internal typealias SettingsVerificationUpdate =
    SettingsTwoFactorVerificationViewState.(SettingsTwoFactorVerificationViewState) -> SettingsTwoFactorVerificationViewState

/**
 * Sets only loading; any input error or dialog keeps its value.
 */
internal val markVerifying: SettingsVerificationUpdate = { copy(loading = true) }

internal val resetVerifyProgress: SettingsVerificationUpdate = { copy(loading = false) }

/**
 * The verify and send failure values set the same message strings, but they are separate values
 * for the two paths.
 */
internal val verifyGenericFailureState: SettingsVerificationUpdate = { copy(inputError = R.string.oops_something_went_wrong) }

internal val verifyDosErrorState: SettingsVerificationUpdate =
    { copy(inputError = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later) }

internal val verifyIncorrectCodeState: SettingsVerificationUpdate = { copy(inputError = R.string.incorrect_code_please_try_again) }

internal val sendGenericFailureState: SettingsVerificationUpdate = { copy(inputError = R.string.oops_something_went_wrong) }

internal val sendDosErrorState: SettingsVerificationUpdate =
    { copy(inputError = R.string.you_have_made_too_many_attempts_to_enroll_please_try_again_later) }

/** The number was refused by the carrier; the user may send the code again. */
internal fun methodRejectedState(result: SendTwoFactorAuthMethodUseCase.Result.MethodRejected): SettingsVerificationUpdate = {
    copy(
        dialog = VerificationDialogType.RETRY_SEND to ConfirmationDialogViewState(
            message = StringProvider.stringProviderForResource(R.string.phone_number_rejected_resend_subtext, result.withPhone),
            positiveButtonText = R.string.retry.asStringProvider(),
            negativeButtonText = R.string.cancel.asStringProvider(),
        )
    )
}

/**
 * Clears only inputError; a shown dialog stays.
 */
internal val clearInputErrorState: SettingsVerificationUpdate = { copy(inputError = null) }

/**
 * Clears only the dialog, such as the RETRY_SEND one from methodRejectedState.
 */
internal val dismissDialogState: SettingsVerificationUpdate = { copy(dialog = null) }
