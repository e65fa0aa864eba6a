/*
 * Fetches the username rules once, when the view model is created; if that fails, the rules list
 * stays empty. Each edit resets `violatedRules`, cancels the validation still running and starts a
 * new one on the trimmed text. Only a result for the text still in the field is applied.
 * Submitting sends the trimmed name. On success, the active user's entry in `UserManager` is
 * rewritten and `usernameChanged` fires. A server rule violation goes back into `violatedRules`,
 * and any other failure opens a dialog that `onDialogDismissed` clears.
 */
package com.welnemex.android.settings.presentation.username

import androidx.lifecycle.ViewModel
import arrow.core.Some
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.settings.R
import com.welnemex.android.user.network.ChangeUsernameResult
import com.welnemex.android.user.network.ValidateUsernameResult
import com.welnemex.android.user.persistence.UserManager
import com.welnemex.android.user.usecase.ChangeUsernameUseCase
import com.welnemex.android.user.usecase.GetUsernameRulesUseCase
import com.welnemex.android.user.usecase.ValidateUsernameUseCase
import com.welnemex.android.utils.execute

/**
 * Loads the username rules, checks the new username against them as it is typed, and changes it;
 * the signed-in user's entry then carries the new username.
 */
class SettingsChangeUsernameViewModel(
    private val changeUsernameUseCase: ChangeUsernameUseCase,
    private val validateUsernameUseCase: ValidateUsernameUseCase,
    getUsernameRulesUseCase: GetUsernameRulesUseCase,
    private val userManager: UserManager,
) : ViewModel() {

    val viewState = NonNullMutableLiveData(SettingsChangeUsernameViewState())

    /** The username was changed; the screen closes. */
    val usernameChanged = SingleLiveEvent<Unit>()

    init {
        // The failure branch does nothing, so the rules section stays empty and no error is shown.
        getUsernameRulesUseCase.execute { result ->
            result.fold(
                ifLeft = { },
                ifRight = { rules -> viewState.update { it.copy(usernameRules = rules) } },
            )
        }
    }

    fun onUsernameUpdated(newUsername: String) {
        // Old violations are cleared at once, so a stale error does not stay on screen or keep
        // Submit off while the new text is checked.
        viewState.update { it.copy(newUsername = newUsername, violatedRules = emptyList()) }
        // Cancels the validation for the previous text before starting the next, so at most one is
        // still running.
        validateUsernameUseCase.cancelExistingWork()
        // Blank text is not sent for validation; Submit stays off anyway, because
        // `isSubmitEnabled` needs non-blank text.
        if (newUsername.isBlank()) {
            viewState.update { it.copy(isValidating = false) }
            return
        }
        // `isValidating` keeps Submit off until this text's result arrives.
        viewState.update { it.copy(isValidating = true) }
        // The callback drops any result whose text no longer matches the field. For example, a
        // result for "ab" that arrives after "abc" is typed is ignored and leaves `isValidating`
        // set.
        validateUsernameUseCase.execute(newUsername.trim()) { result ->
            if (viewState.value.newUsername != newUsername) return@execute
            viewState.update { it.copy(isValidating = false) }
            // Only `UsernameInvalid` fills `violatedRules`; any other result leaves the list
            // empty, which allows Submit.
            if (result is ValidateUsernameResult.UsernameInvalid) {
                viewState.update { it.copy(violatedRules = result.violatedRules) }
            }
        }
    }

    fun onUsernameRulesToggled() {
        viewState.update { it.copy(isShowingUsernameRules = !it.isShowingUsernameRules) }
    }

    fun onSubmitClicked() {
        val state = viewState.value
        // Returns when validation or a submit is running, the text is blank or rules are broken.
        if (!state.isSubmitEnabled) return
        val newUsername = state.newUsername.trim()
        viewState.update { it.copy(isSubmitting = true) }
        changeUsernameUseCase.execute(newUsername) { result ->
            viewState.update { it.copy(isSubmitting = false) }
            when (result) {
                ChangeUsernameResult.Success -> {
                    // Replaces the active user's map entry, found by `localId`, with a copy that
                    // has the new name wrapped in `Some`. With no active user nothing is
                    // rewritten, but `usernameChanged` still fires.
                    userManager.activeUser.orNull()?.let { user ->
                        userManager.setAllUsers(userManager.allUsers + (user.localId to user.copy(username = Some(newUsername))))
                    }
                    usernameChanged.call()
                }
                is ChangeUsernameResult.UsernameInvalid -> viewState.update { it.copy(violatedRules = result.violatedRules) }
                // Any other failure shows a generic error dialog with a single OK button.
                ChangeUsernameResult.Failure -> viewState.update {
                    it.copy(
                        dialog = ConfirmationDialogViewState(
                            message = R.string.oops_something_went_wrong.asStringProvider(),
                            positiveButtonText = R.string.ok.asStringProvider(),
                        )
                    )
                }
            }
        }
    }

    /**
     * The dialog stays in the view state until this clears it.
     */
    fun onDialogDismissed() {
        viewState.update { it.copy(dialog = null) }
    }

    /**
     * Calls `clear` on the validate and change use cases.
     */
    override fun onCleared() {
        super.onCleared()
        validateUsernameUseCase.clear()
        changeUsernameUseCase.clear()
    }
}
