/*
 * Drives the account selection step of token registration. Accounts start loading as soon as the
 * view model is created. Submitting enrolls the flow's token to the chosen account and, on
 * success, moves to the token confirmation. Each failure raises a generic error dialog tagged with
 * the failed action, so try again repeats that same action. Cancelling a failed load goes back,
 * while cancelling a failed enroll stays. All changes go through update, and the view state is
 * remapped after each one.
 */
package com.welnemex.zelle.ui.tokenregistration.accountselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.zelle.core.common.model.Account
import com.welnemex.zelle.core.token.data.GetAccountsResult
import com.welnemex.zelle.core.token.network.EnrollTokenResult
import com.welnemex.zelle.ui.common.dialog.genericError
import kotlinx.coroutines.launch

/** Chooses the account the registered token receives into, then enrolls the token to it. */
class AccountSelectionViewModel(
    private val interactor: AccountSelectionInteractor,
    private val accountSelectionNavigation: AccountSelectionNavigation,
    private val mapper: AccountSelectionViewStateMapper,
) : ViewModel() {

    /**
     * accounts stays null until a load succeeds, and the mapper passes that null on as
     * selectableAccounts.
     */
    private val modelState = NonNullMutableLiveData(
        AccountSelectionModelState(
            isLoadingAccounts = false,
            isEnrolling = false,
            accounts = null,
            selectedAccount = null,
            dialog = null,
        )
    )

    /**
     * Remapped on each model state change. The mapper also reads the repository's token, which is
     * outside the model state, so a change to the token alone does not remap.
     */
    val viewState: LiveData<AccountSelectionViewState> = modelState.map { mapper.map(it) }

    /**
     * Exposes the navigator's own event, so whoever observes it and the navigator share one
     * instance.
     */
    val navigation: NavigationLiveEvent get() = accountSelectionNavigation.navigation

    init {
        loadAccounts()
    }

    /**
     * Only the choice changes. Rows are matched by id, so an account with the same id in a
     * reloaded list stays checked.
     */
    fun onAccountSelected(account: Account) {
        update { it.copy(selectedAccount = account) }
    }

    fun onSubmitClicked() {
        // A tap with no chosen account is ignored; the mapper disables submit while enrolling is
        // under way.
        val account = modelState.value.selectedAccount ?: return
        update { it.copy(isEnrolling = true) }
        viewModelScope.launch {
            // enroll throws IllegalArgumentException if the repository holds no token.
            val result = interactor.enroll(account)
            // Only EnrollTokenResult.Error raises the dialog; any other result just ends
            // enrolling.
            update {
                it.copy(
                    isEnrolling = false,
                    dialog = AccountSelectionModelState.Dialog(AccountSelectionModelState.DialogType.ENROLL_ERROR, genericError())
                        .takeIf { result is EnrollTokenResult.Error },
                )
            }
            if (result is EnrollTokenResult.Success) accountSelectionNavigation.toTokenConfirmation()
        }
    }

    /** Try again repeats what failed; cancelling a failed load leaves the step. */
    fun onDialogClicked(type: DialogButton) {
        // A click with no dialog in the state is ignored, for example a second callback after the
        // first already cleared it.
        val dialog = modelState.value.dialog ?: return
        // The dialog is cleared before acting, so a retry that fails again sets a fresh one.
        update { it.copy(dialog = null) }
        when {
            // Any button other than POSITIVE counts as a cancel.
            type != DialogButton.POSITIVE -> onDialogCancelled(dialog.type)
            // A retry after a load error reloads; after ENROLL_ERROR it submits again with the
            // account still selected.
            dialog.type == AccountSelectionModelState.DialogType.LOAD_ACCOUNTS_ERROR -> loadAccounts()
            else -> onSubmitClicked()
        }
    }

    fun onDialogCancelled() {
        val dialog = modelState.value.dialog ?: return
        update { it.copy(dialog = null) }
        onDialogCancelled(dialog.type)
    }

    /**
     * Only a failed load leaves the step; after a failed enroll the user stays here and can choose
     * again.
     */
    private fun onDialogCancelled(type: AccountSelectionModelState.DialogType) {
        if (type == AccountSelectionModelState.DialogType.LOAD_ACCOUNTS_ERROR) accountSelectionNavigation.back()
    }

    private fun loadAccounts() {
        // The loading flag is set before the coroutine starts, so the state shows loading at once.
        update { it.copy(isLoadingAccounts = true) }
        viewModelScope.launch {
            val result = interactor.loadAccounts()
            // A failure sets accounts to null, dropping any list loaded earlier.
            update {
                it.copy(
                    isLoadingAccounts = false,
                    accounts = (result as? GetAccountsResult.Success)?.accounts,
                    dialog = AccountSelectionModelState.Dialog(AccountSelectionModelState.DialogType.LOAD_ACCOUNTS_ERROR, genericError())
                        .takeIf { result is GetAccountsResult.Error },
                )
            }
        }
    }

    private fun update(change: (AccountSelectionModelState) -> AccountSelectionModelState) {
        // Each change is applied to the latest value, so updates made from coroutines build on
        // earlier ones.
        modelState.value = change(modelState.value)
    }
}
