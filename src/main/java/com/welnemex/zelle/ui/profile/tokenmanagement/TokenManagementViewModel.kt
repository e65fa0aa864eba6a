/*
 * Drives a screen for managing enrolled payment tokens: it loads tokens and accounts, lets the
 * user move a token to another account, and lets the user delete a token. All screen state lives
 * in one immutable model state, and every change goes through updateModelState, either as a lambda
 * or as a shared transition value. Account changes and deletions follow the same path: a token is
 * stored as selectedToken, a picker or confirmation dialog is shown, the work runs on the io
 * dispatcher, and the result is merged back into the state. Dialog button and cancel callbacks
 * pick their branch from the dialog type that was showing.
 */
package com.welnemex.zelle.ui.profile.tokenmanagement

import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.dialog.ViewStateConfirmationDialogFragment
import com.welnemex.android.common.ui.navigation.EmptyArgs
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.zelle.navigation.ZelleDestinations
import com.welnemex.zelle.core.account.domain.GetAvailableAccountsUseCase
import com.welnemex.zelle.core.common.model.AccountId
import com.welnemex.zelle.core.token.data.GetAccountsResult
import com.welnemex.zelle.core.token.domain.DeleteTokenUseCase
import com.welnemex.zelle.core.token.domain.GetAvailableTokensUseCase
import com.welnemex.zelle.core.token.domain.UpdateTokenUseCase
import com.welnemex.zelle.core.token.model.EnrolledToken
import com.welnemex.zelle.core.token.network.DeleteTokenResult
import com.welnemex.zelle.core.token.network.GetTokensResult
import com.welnemex.zelle.ui.common.dialog.genericError
import com.welnemex.zelle.ui.common.extensions.CurrencySyntax
import com.welnemex.zelle.ui.common.extensions.displayName
import com.welnemex.zelle.ui.common.viewmodels.BaseViewModel
import com.welnemex.zelle.ui.itemselection.ItemSelectionViewState
import com.welnemex.zelle.ui.itemselection.ItemViewState
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The showTooManyTokensDisclaimer argument is used only to seed the initial model state.
 * navigation is public so the screen can observe navigation events.
 */
class TokenManagementViewModel(
    showTooManyTokensDisclaimer: Boolean,
    private val dispatchers: DispatcherProvider,
    private val getTokensUseCase: GetAvailableTokensUseCase,
    private val getAccountsUseCase: GetAvailableAccountsUseCase,
    private val updateTokenUseCase: UpdateTokenUseCase,
    private val deleteTokenUseCase: DeleteTokenUseCase,
    val navigation: NavigationLiveEvent,
) : BaseViewModel<TokenManagementModelState, TokenManagementViewState>(),
    ViewStateConfirmationDialogFragment.Callbacks,
    CurrencySyntax {

    /**
     * The initial state is not loading, and has no tokens, accounts, selection or dialog; the
     * loaded data arrives later through fetchData.
     */
    override val modelState = NonNullMutableLiveData(
        TokenManagementModelState(showTooManyTokensDisclaimer, false, false, false, null, null, null, null, null),
    )

    fun fetchData() {
        updateModelState(setLoadingState)
        viewModelScope.launch {
            // Both use cases are started with async before either is awaited, so the token and
            // account requests run at the same time on the io dispatcher.
            val tokensResult = async(dispatchers.io) { getTokensUseCase() }
            val accountsResult = async(dispatchers.io) { getAccountsUseCase() }
            val tokens = tokensResult.await()
            val accounts = accountsResult.await()
            // Any result that is not Success leaves its list null. The error dialog is built only
            // when at least one result is Error, so a failure in one request still keeps the data
            // from the other.
            updateModelState { oldState ->
                oldState.copy(
                    isLoadingData = false,
                    enrolledTokens = (tokens as? GetTokensResult.Success)?.enrolledTokens,
                    availableAccounts = (accounts as? GetAccountsResult.Success)?.accounts,
                    dialog = Dialog(
                        type = DialogType.LOAD_TOKENS_AND_ACCOUNTS_ERROR,
                        config = genericError(),
                    )
                        .takeIf { tokens is GetTokensResult.Error || accounts is GetAccountsResult.Error },
                )
            }
        }
    }

    override fun onDialogClicked(type: DialogButton, tag: String?) {
        // The dialog type is read before hideDialog runs, so the branch below acts on the dialog
        // that was clicked. A click with no dialog in the state does nothing.
        modelState.value.dialog?.type?.let { dialogType ->
            hideDialog()
            when (dialogType) {
                DialogType.LOAD_TOKENS_AND_ACCOUNTS_ERROR -> when (type) {
                    // The positive button retries the whole load. Any other button pops the token
                    // management screen.
                    DialogButton.POSITIVE -> fetchData()
                    else -> navigation.navigate(
                        id = ZelleDestinations.MainFlow.ManageTokens.pop,
                        args = EmptyArgs,
                    )
                }

                // Only the positive button deletes. Any other button just clears the token that
                // was chosen for deletion.
                DialogType.DELETE_TOKEN_CONFIRMATION -> when (type) {
                    DialogButton.POSITIVE -> {
                        // definitely live-updates the selectedToken for this viewState to be used
                        // when the dialog is confirmed. If this is not the case we have an
                        // inconsistent state and should crash
                        val token = requireNotNull(modelState.value.selectedToken)
                        deleteToken(token)
                    }

                    else -> clearSelectedToken()
                }

                else -> Unit
            }
        }
    }

    /**
     * Cancelling the load error leaves the screen instead of retrying. Cancelling any of the three
     * token dialogs clears the selection.
     */
    override fun onDialogCancelled(tag: String?) {
        modelState.value.dialog?.type?.let { dialog ->
            hideDialog()
            when (dialog) {
                DialogType.LOAD_TOKENS_AND_ACCOUNTS_ERROR -> navigation.navigate(
                    id = ZelleDestinations.MainFlow.ManageTokens.pop,
                    args = EmptyArgs,
                )

                DialogType.UPDATE_TOKEN_ERROR -> clearSelectedToken()
                DialogType.DELETE_TOKEN_CONFIRMATION -> clearSelectedToken()
                DialogType.DELETE_TOKEN_ERROR -> clearSelectedToken()
                else -> { /* no-op */ }
            }
        }
    }

    fun onAddNewTokenClicked() {
        navigation.navigate(
            ZelleDestinations.MainFlow.ManageTokens.toTokenRegistration,
            ZelleDestinations.MainFlow.TokenRegistrationFlow.Args,
        )
    }

    /**
     * An index outside the list, or a list that never loaded, is ignored.
     */
    fun onTokenAccountClicked(index: Int) {
        modelState.value.enrolledTokens?.getOrNull(index)?.let { token ->
            showAccountSelectionForToken(token)
        }
    }

    fun onAccountSelectionDismissed() {
        updateModelState(dismissAccountSelection)
    }

    fun onAccountSelectionCancelClicked() {
        updateModelState(cancelAccountSelection)
    }

    /**
     * first throws if no account has this display name, and requireNotNull only covers a null
     * account list. If two accounts share a display name, the first one wins.
     */
    fun onAccountSelected(accountName: String) {
        // definitely live-updates the selectedToken for this viewState to be used
        // when an account on the selection is confirmed. If this is not the case we have an
        // inconsistent state and should crash
        val token = requireNotNull(modelState.value.selectedToken)
        // get selected account id - since this account name was on the available accounts
        // for the token the available accounts should not be null either
        val account =
            requireNotNull(
                modelState.value.availableAccounts
                    ?.first { it.displayName == accountName },
            )
        hideAccountSelection()
        // Picking the account the token already uses only closes the picker; no update request is
        // sent.
        if (token.accountId != account.id) {
            updateTokenPrimaryAccount(token, account.id)
        }
    }

    /**
     * Out-of-range indexes and an unloaded list are ignored, as in onTokenAccountClicked.
     */
    fun onTokenDeleteClicked(index: Int) {
        modelState.value.enrolledTokens?.getOrNull(index)?.let { token ->
            showDeleteConfirmationForToken(token)
        }
    }

    private fun hideDialog() {
        updateModelState(dismissDialogState)
    }

    private fun hideAccountSelection() {
        updateModelState(hideAccountSelectionState)
    }

    private fun clearSelectedToken() {
        updateModelState(clearSelectedTokenState)
    }

    /**
     * The picker is built from the account list as it stands when it opens. A null list gives an
     * empty picker, and the token's current account is marked as selected.
     */
    private fun showAccountSelectionForToken(enrolledToken: EnrolledToken) {
        updateModelState { oldState ->
            val accountSelectionItems =
                oldState.availableAccounts?.map {
                    ItemViewState(
                        title = it.displayName,
                        subtitle = it.balance?.let { balance -> "$${format(balance)}" },
                        isSelected = enrolledToken.accountId == it.id,
                    )
                } ?: listOf()
            oldState.copy(
                selectedToken = enrolledToken,
                accountSelectionItems = ItemSelectionViewState.Items(accountSelectionItems),
            )
        }
    }

    private fun showDeleteConfirmationForToken(enrolledToken: EnrolledToken) {
        // The view model is passed as this, so the confirmation dialog's button and cancel events
        // come back to onDialogClicked and onDialogCancelled.
        updateModelState(showDeleteConfirmationState(enrolledToken, this))
    }

    private fun updateTokenPrimaryAccount(
        enrolledToken: EnrolledToken,
        accountId: AccountId,
    ) {
        updateModelState(setUpdatingTokenState)
        viewModelScope.launch {
            // The use case returns a Boolean. true routes to the success transition, which
            // receives the token and new account id; false routes to the failure transition.
            val updated = withContext(dispatchers.io) { updateTokenUseCase(enrolledToken, accountId) }
            if (updated) {
                onUpdateTokenSuccess(enrolledToken, accountId)
            } else {
                onUpdateTokenFailure()
            }
        }
    }

    private fun onUpdateTokenSuccess(
        token: EnrolledToken,
        accountId: AccountId,
    ) {
        updateModelState(onUpdateTokenSuccessState(token, accountId))
    }

    private fun onUpdateTokenFailure() {
        updateModelState(onUpdateTokenFailureState)
    }

    private fun deleteToken(enrolledToken: EnrolledToken) {
        updateModelState(setDeletingTokenState)
        viewModelScope.launch {
            val result = withContext(dispatchers.io) { deleteTokenUseCase(enrolledToken) }
            // The deleting state is cleared before branching, so every outcome leaves that state.
            updateModelState(clearDeletingState)
            when (result) {
                DeleteTokenResult.Success -> onDeleteTokenSuccess(enrolledToken)
                DeleteTokenResult.Error -> onDeleteTokenFailure()
                // HandledError makes no further change, so selectedToken stays as it was.
                DeleteTokenResult.HandledError -> Unit
            }
        }
    }

    private fun onDeleteTokenSuccess(token: EnrolledToken) {
        // The list is filtered by equality, so every entry equal to the deleted token is removed.
        // A null list stays null.
        updateModelState { oldState ->
            oldState.copy(
                enrolledTokens = oldState.enrolledTokens?.filter { it != token },
                selectedToken = null,
            )
        }
    }

    private fun onDeleteTokenFailure() {
        updateModelState(onDeleteTokenFailureState)
    }
}
