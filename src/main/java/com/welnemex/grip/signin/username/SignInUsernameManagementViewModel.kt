/*
 * Drives the username change that sign-in can require. Creation loads the username rules. Each
 * changed, non-empty text starts a check, and its answer counts only if the text is still
 * unchanged. A submit sends the username and turns the answer into a navigation event or a state
 * change. All state is one immutable SignInUsernameManagementViewState in viewState, replaced
 * through update, and each coroutine runs in viewModelScope with the use cases on the IO
 * dispatcher.
 */
package com.welnemex.grip.signin.username

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInResult
import com.welnemex.android.signin.usecase.ChangeUsernameDuringSignInUseCase
import com.welnemex.android.signin.usecase.GetUsernameRulesDuringSignInUseCase
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInResult
import com.welnemex.android.signin.usecase.ValidateUsernameDuringSignInUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.grip.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The username change a sign-in asks for: loads the rules, checks each new username against them
 * and sends the change; the answer says where the sign-in goes next.
 */
class SignInUsernameManagementViewModel(
    private val getUsernameRulesDuringSignInUseCase: GetUsernameRulesDuringSignInUseCase,
    private val validateUsernameDuringSignInUseCase: ValidateUsernameDuringSignInUseCase,
    private val changeUsernameDuringSignInUseCase: ChangeUsernameDuringSignInUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {

    /**
     * Starts from the defaults. Until the rules arrive, the rules toggle is hidden, and submit is
     * disabled because the username is empty.
     */
    val viewState = NonNullMutableLiveData(SignInUsernameManagementViewState())

    val navigation = SingleLiveEvent<SignInUsernameManagementNavigationDirections>()

    /**
     * Every change reads, transforms and writes back the whole state. Coroutines call it after
     * withContext returns, so it runs on viewModelScope's dispatcher and not on IO.
     */
    private fun update(transform: SignInUsernameManagementViewState.() -> SignInUsernameManagementViewState) {
        viewState.value = viewState.value.transform()
    }

    init {
        viewModelScope.launch {
            // Runs once per view model. A Left shows the generic error and leaves rules empty, so
            // the rules toggle stays hidden.
            when (val rules = withContext(dispatchers.io) { getUsernameRulesDuringSignInUseCase.run() }) {
                is Either.Right -> update { copy(rules = rules.value) }
                is Either.Left -> update { copy(isShowingGenericError = true) }
            }
        }
    }

    /** Each username is checked against the rules; an answer for an older text is dropped. */
    fun onUsernameUpdated(username: String) {
        if (viewState.value.username == username) return
        // Old violations are cleared before any answer comes. isValidating is set only for
        // non-empty text, because empty text is never sent for checking.
        update { copy(username = username, violatedRules = emptyList(), isValidating = username.isNotEmpty()) }
        if (username.isEmpty()) return
        viewModelScope.launch {
            val result = withContext(dispatchers.io) { validateUsernameDuringSignInUseCase.run(username) }
            // Drops a stale answer. If the user types "ab" then "abc" and the answer for "ab"
            // arrives later, it finds "abc" in the state and is ignored; isValidating stays true
            // until the "abc" answer lands.
            if (viewState.value.username != username) return@launch
            update {
                when (result) {
                    ValidateUsernameDuringSignInResult.UsernameValid -> copy(isValidating = false)
                    is ValidateUsernameDuringSignInResult.UsernameInvalid -> copy(isValidating = false, violatedRules = result.violatedRules)
                    // A failed check leaves no violations, so submit is enabled again while the
                    // generic error shows.
                    ValidateUsernameDuringSignInResult.Error -> copy(isValidating = false, isShowingGenericError = true)
                }
            }
        }
    }

    fun onRulesToggleClicked() = update { copy(isShowingRules = !isShowingRules) }

    fun onUpdateClicked() {
        // Captured once, so the username sent is the one shown at the press, even if typing goes
        // on.
        val state = viewState.value
        if (!state.isSubmitEnabled) return
        // isSubmitting disables submit until the answer comes, so a second press sends nothing.
        // Any previous generic error is cleared.
        update { copy(isSubmitting = true, isShowingGenericError = false) }
        viewModelScope.launch {
            val result = withContext(dispatchers.io) { changeUsernameDuringSignInUseCase.run(state.username) }
            // Reset before branching, so every result re-enables submit if the other conditions
            // hold.
            update { copy(isSubmitting = false) }
            when (result) {
                // Each further step the server asks for maps to a direction that carries what the
                // step needs, such as the questions, the channels or the existing user's id.
                ChangeUsernameDuringSignInResult.Success -> navigate(SignInUsernameManagementNavigationDirections.Success)
                is ChangeUsernameDuringSignInResult.ExistingUserFound ->
                    navigate(SignInUsernameManagementNavigationDirections.ExistingUserFound(result.existingUserId))
                is ChangeUsernameDuringSignInResult.MustAnswerQuestions ->
                    navigate(SignInUsernameManagementNavigationDirections.AnswerQuestions(result.questions))
                ChangeUsernameDuringSignInResult.MustSetup2fa -> navigate(SignInUsernameManagementNavigationDirections.Setup2fa)
                ChangeUsernameDuringSignInResult.MustVerifyOob -> navigate(SignInUsernameManagementNavigationDirections.VerifyOob)
                is ChangeUsernameDuringSignInResult.MustChooseOobChannel ->
                    navigate(SignInUsernameManagementNavigationDirections.ChooseOobChannel(result.channels))
                ChangeUsernameDuringSignInResult.MustChangePassword -> navigate(SignInUsernameManagementNavigationDirections.ChangePassword)
                is ChangeUsernameDuringSignInResult.UsernameInvalid -> update { copy(violatedRules = result.violatedRules) }
                // Memo mode opens a one-button dialog instead of navigating;
                // onMemoModeErrorAcknowledged removes it.
                ChangeUsernameDuringSignInResult.MemoMode -> update {
                    copy(
                        memoModeErrorDialog = ConfirmationDialogViewState(
                            message = R.string.username_change_memo_mode.asStringProvider(),
                            positiveButtonText = R.string.ok.asStringProvider(),
                        )
                    )
                }
                ChangeUsernameDuringSignInResult.GenericError -> update { copy(isShowingGenericError = true) }
            }
        }
    }

    private fun navigate(direction: SignInUsernameManagementNavigationDirections) {
        navigation.value = direction
    }

    fun onGenericErrorAcknowledged() = update { copy(isShowingGenericError = false) }

    fun onMemoModeErrorAcknowledged() = update { copy(memoModeErrorDialog = null) }
}
