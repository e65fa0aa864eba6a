/*
 * Holds the whole username-change screen state as one immutable value, which the view model
 * replaces with copies. It also lists the directions a submit can lead to.
 */
package com.welnemex.grip.signin.username

import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.signin.model.LoginOption
import java.util.UUID

/** The new username the user types during sign-in, the rules it must meet and where it stands. */
data class SignInUsernameManagementViewState(
    val username: String = "",
    val rules: List<String> = emptyList(),
    val violatedRules: List<String> = emptyList(),
    val isShowingRules: Boolean = false,
    val isValidating: Boolean = false,
    val isSubmitting: Boolean = false,
    val isShowingGenericError: Boolean = false,
    val memoModeErrorDialog: ConfirmationDialogViewState? = null,
) {
    /**
     * Hidden while rules is empty, which is true until the rules load and stays true after a
     * failed load.
     */
    val isShowingRulesToggle: Boolean
        get() = rules.isNotEmpty()

    /**
     * With username "ab", no violations and no check or submit in flight, submit is enabled. One
     * pending validation or one violated rule disables it.
     */
    val isSubmitEnabled: Boolean
        get() = username.isNotEmpty() && violatedRules.isEmpty() && !isValidating && !isSubmitting
}

/** Where the sign-in goes once the new username is taken. */
sealed class SignInUsernameManagementNavigationDirections {
    object Success : SignInUsernameManagementNavigationDirections()
    data class AnswerQuestions(val questions: List<String>) : SignInUsernameManagementNavigationDirections()
    data class ChooseOobChannel(val options: List<LoginOption>) : SignInUsernameManagementNavigationDirections()
    object Setup2fa : SignInUsernameManagementNavigationDirections()
    object VerifyOob : SignInUsernameManagementNavigationDirections()
    object ChangePassword : SignInUsernameManagementNavigationDirections()
    data class ExistingUserFound(val localUserId: UUID) : SignInUsernameManagementNavigationDirections()
}
