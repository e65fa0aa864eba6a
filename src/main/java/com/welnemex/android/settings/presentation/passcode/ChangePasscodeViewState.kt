/*
 * Describes the change-passcode screen: texts, an optional dialog and the current entry step,
 * which sets how many passcode circles are filled.
 */
package com.welnemex.android.settings.presentation.passcode

import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState

data class ChangePasscodeViewState(
    val headerText: StringProvider,
    val errorMessage: StringProvider?,
    val dialogState: ConfirmationDialogViewState?,
    val step: Step,
) {
    /**
     * Counts the characters typed in the active step; in ConfirmNewPasscode only the confirmation
     * input counts, so entered "1234" with confirm "12" gives 2.
     */
    val passcodeCircleCount: Int = when (step) {
        is Step.ConfirmCurrentPasscode -> step.passcode.length
        is Step.EnterNewPasscode -> step.passcode.length
        is Step.ConfirmNewPasscode -> step.confirmPasscode.length
    }

    sealed class Step {
        data class ConfirmCurrentPasscode(val passcode: String) : Step()
        data class EnterNewPasscode(val passcode: String) : Step()
        data class ConfirmNewPasscode(
            val enteredPasscode: String,
            val confirmPasscode: String,
        ) : Step()
    }
}
