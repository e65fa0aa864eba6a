/*
 * Drives the account reorder screen. It keeps the active accounts, each paired with its
 * institution, in a user-editable order and saves that order through a use case. Each update from
 * the observed account list rebuilds the order and keeps the user's unsaved moves when the account
 * set is unchanged. Drag moves rewrite only the ordered list. saveOrder sends each account's
 * index, shows progress, then either returns with a toast or offers a retry/cancel dialog.
 * viewState and dialogViewState are the state shared with the screen.
 */
package com.welnemex.android.account.presentation.reorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.AccountComparator
import com.welnemex.android.account.R
import com.welnemex.android.account.model.Account
import com.welnemex.android.account.navigation.AccountDestinations
import com.welnemex.android.account.network.UpdateAccountsRequest
import com.welnemex.android.account.usecase.AccountListReorderUseCase
import com.welnemex.android.account.usecase.ObservingAccountListModelStateUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.StringProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.institution.model.Institution
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.settings.navigation.SettingsDestinations
import com.welnemex.android.utils.DispatcherProvider

class AccountReorderViewModel(
    private val accountListUseCase: ObservingAccountListModelStateUseCase,
    private val reorderAccountsUseCase: AccountListReorderUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {
    /**
     * The initial state has an empty order, no primary institution, no sync statuses and
     * hasAccounts false until the first emission arrives.
     */
    val viewState = NonNullMutableLiveData(
        AccountReorderViewState(AccountReorderViewState.AccountOrderState(listOf(), listOf()), null, mapOf(), false)
    )

    /**
     * Holds a progress message resource and an error dialog. When both are null, nothing is shown.
     */
    val dialogViewState = NonNullMutableLiveData(AccountReorderDialogState(null, null))

    val navigateTo = NavigationLiveEvent()
    /**
     * Carries a string resource id for a one-off toast.
     */
    val showToast = SingleLiveEvent<Int>()

    init {
        // Every emission rebuilds the order from the fresh data and replaces the primary
        // institution, sync statuses and hasAccounts.
        accountListUseCase.observe().observeWithViewModel(this, dispatchers) { state ->
            viewState.value = viewState.value.copy(
                orderState = updatedOrderedAccounts(
                    state.activeAccounts,
                    state.institutions,
                    state.primaryInstitution
                ),
                primaryInstitution = state.primaryInstitution,
                accountSyncStatuses = state.accountSyncStatus,
                hasAccounts = state.hasAccounts
            )
        }
    }

    /**
     * Sorts the accounts with AccountComparator keyed on the primary institution. If the sorted
     * ids equal the order stored at first load, the account set is unchanged. The new Account
     * objects are then arranged by their index in the current list, which keeps the user's moves
     * while refreshing the data. For example, if the original order is [A,B,C], the user has moved
     * to [C,A,B], and a refresh sorts to [A,B,C], the result is [C,A,B]. If an account D appears
     * and the sort gives [A,B,D,C], the unsaved moves are dropped and both lists reset to the
     * fresh order.
     */
    private fun updatedOrderedAccounts(
        activeAccounts: List<Account>,
        institutions: List<Institution>,
        primaryInstitution: PrimaryInstitution
    ): AccountReorderViewState.AccountOrderState {
        val existingOrder = viewState.value
        val (orderedAccounts, initialOrder) = activeAccounts
            // Ensure that accounts are sorted on initial load
            .sortedWith(AccountComparator(primaryInstitution.id))
            .let { freshSortedAccounts ->
                // Does the freshly sorted account data match the order of the first load?
                // Note: sortedWith is a stable sort.
                if (existingOrder.orderState.originalAccountOrder == freshSortedAccounts.map(Account::id)) {
                    // The accounts are unchanged, so keep the current order and use the
                    // updated account data (format amounts, sync status, etc.)

                    val existingOrderedAccountIds = existingOrder.orderState.orderedAccounts.map { it.first.id }
                    activeAccounts.sortedWith { a1, a2 ->
                        // Keep the current order, including user changes
                        existingOrderedAccountIds.indexOf(a1.id) - existingOrderedAccountIds.indexOf(a2.id)
                    } to existingOrder.orderState.originalAccountOrder
                } else {
                    freshSortedAccounts to freshSortedAccounts.map(Account::id)
                }
            }

        // An account whose institutionId matches no institution is left out of the ordered list,
        // though its id stays in the initial order.
        return AccountReorderViewState.AccountOrderState(
            orderedAccounts.mapNotNull { act ->
                institutions.firstOrNull {
                    it.id == act.institutionId
                }?.let { act to it }
            },
            initialOrder
        )
    }

    /**
     * Removes the item, then inserts it into the shortened list. From 0 to 2 on [A,B,C,D]:
     * removing A gives [B,C,D], and inserting at 2 gives [B,C,A,D]. An out-of-range position
     * throws. The original order is left as it is.
     */
    fun onOrderUpdated(fromPosition: Int, toPosition: Int) {
        val orderState = viewState.value.orderState

        // Generate a new ordered list
        val orderedAccounts = viewState.value.orderState.orderedAccounts.toMutableList()
            .apply {
                val item = get(fromPosition)
                removeAt(fromPosition)
                add(toPosition, item)
            }

        viewState.value = viewState.value.copy(orderState = orderState.copy(orderedAccounts = orderedAccounts))
    }

    fun onManageAccountsSelected() {
        // Does nothing until a primary institution has been received.
        viewState.value.primaryInstitution?.let { primaryInstitution ->
            navigateTo.navigate(
                AccountDestinations.AccountReorder.toInstitutionSettings,
                SettingsDestinations.InstitutionSettings.Args(primaryInstitution.id.id, primaryInstitution.name)
            )
        }
    }

    fun saveOrder() {
        // With no user change, nothing is sent and the screen closes.
        if (!viewState.value.userChangedOrder) {
            navigateTo.navigateBack()
            return
        }
        // Shows the progress message and clears any earlier error before the request starts.
        dialogViewState.value = dialogViewState.value.copy(
            showingProgress = R.string.updating_accounts_ellipses,
            errorDialog = null
        )
        val orderedAccounts = viewState.value.orderState.orderedAccounts
        // Each account's position is its index in the current list, so [C,A,B] sends C→0, A→1,
        // B→2.
        val updateAccountsRequest =
            UpdateAccountsRequest(orderedAccounts.mapIndexed { i, (act, _) -> UpdateAccountsRequest.AccountUpdate(act.id, i) })
        // On success: toast, hide progress, go back. On failure: hide progress and show the
        // retry/cancel dialog. Any other result leaves the dialog state untouched, so progress
        // stays visible.
        reorderAccountsUseCase.execute(updateAccountsRequest) { result ->
            when (result) {
                AccountListReorderUseCase.Result.SUCCESS -> {
                    showToast.value = R.string.accounts_updated_successfully
                    dialogViewState.value = dialogViewState.value.copy(showingProgress = null, errorDialog = null) // Hide loading
                    navigateTo.navigateBack()
                }
                AccountListReorderUseCase.Result.FAILURE -> {
                    dialogViewState.value = dialogViewState.value.copy(
                        showingProgress = null,
                        errorDialog = ConfirmationDialogViewState(
                            title = StringProvider.stringProviderForResource(R.string.connection_error),
                            message = StringProvider.stringProviderForResource(R.string.unable_to_save_account_order_message),
                            positiveButtonText = StringProvider.stringProviderForResource(R.string.retry),
                            negativeButtonText = StringProvider.stringProviderForResource(R.string.cancel)
                        )
                    )
                }
                else -> {
                    // Ignore
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Lets the reorder use case release its work when the ViewModel goes away.
        reorderAccountsUseCase.clear()
    }

    /**
     * Holds the dependencies so create can return a provider factory that builds this ViewModel.
     */
    class Factory(
        private val accountListUseCase: ObservingAccountListModelStateUseCase,
        private val reorderAccountsUseCase: AccountListReorderUseCase,
        private val dispatchers: DispatcherProvider
    ) {
        fun create(): ViewModelProvider.Factory =
            viewModelFactory { AccountReorderViewModel(accountListUseCase, reorderAccountsUseCase, dispatchers) }
    }

    /**
     * Any button closes the dialog first. Positive re-runs saveOrder, including its change check.
     * Negative leaves the screen without saving.
     */
    fun onDialogClicked(type: DialogButton) {
        dialogViewState.value = dialogViewState.value.copy(showingProgress = null, errorDialog = null)
        when (type) {
            DialogButton.POSITIVE -> saveOrder()
            DialogButton.NEGATIVE -> navigateTo.navigateBack()
            else -> Unit
        }
    }

    /**
     * Dismissing the dialog without a button leaves the dialog state unchanged.
     */
    fun onDialogCancelled() {}
}
