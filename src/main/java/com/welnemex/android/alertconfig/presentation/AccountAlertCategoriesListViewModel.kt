/*
 * Feeds the alert-category screen through one LiveData state. First it loads the account name on
 * the IO dispatcher. Then it collects the flow of available categories and turns each result into
 * a list state. The state moves from Loading with no name, to Loading with the name, to one list
 * state per emitted result. A failed result becomes an empty list with an error dialog, and
 * `cancelDialog` clears that dialog. `Factory` holds the shared dependencies so that each screen
 * only needs to pass an account id.
 */
package com.welnemex.android.alertconfig.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.usecase.GetAccountNameUseCase
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.model.isActive
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesResult
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountAlertCategoriesListViewModel(
    private val accountId: AccountId,
    private val getAvailableAccountAlertCategoriesUseCase: GetAvailableAccountAlertCategoriesUseCase,
    private val getAccountNameUseCase: GetAccountNameUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModel() {
    /**
     * Starts as Loading with neither a dialog nor a name, so observers always have a value before
     * the coroutine runs.
     */
    internal val viewState = NonNullMutableLiveData<AccountAlertCategoriesListViewState>(AccountAlertCategoriesListViewState.Loading())

    init {
        viewModelScope.launch {
            // The name lookup finishes before category collection starts, so every list state
            // already carries the name.
            val accountName = withContext(dispatchers.io) { getAccountNameUseCase.getAccountNameMaskedForDemo(accountId) }
            viewState.value = AccountAlertCategoriesListViewState.Loading(accountName = accountName)
            // This collects on `viewModelScope`, which runs on the main thread, so `value` can be
            // set directly. Collection stops only when the ViewModel is cleared and its scope is
            // cancelled.
            getAvailableAccountAlertCategoriesUseCase.getAvailableAlertCategories(accountId).collect {
                viewState.value = it.toViewState(accountName)
            }
        }
    }

    private fun GetAvailableAccountAlertCategoriesResult.toViewState(accountName: String): AccountAlertCategoriesListViewState =
        when (this) {
            is GetAvailableAccountAlertCategoriesResult.Success -> {
                AccountAlertCategoriesListViewState.AccountAlertCategoriesList(
                    data.map { AlertCategoryWithActiveAlertCount(it.alertCategory, it.alerts.count { it.isActive }) },
                    null,
                    accountName,
                )
            }
            is GetAvailableAccountAlertCategoriesResult.Failure ->
                AccountAlertCategoriesListViewState.AccountAlertCategoriesList(
                    emptyList(),
                    buildOopsDialogViewState(),
                    accountName,
                )
        }

    fun cancelDialog() {
        // Copies whichever state is current with its dialog removed and keeps every other field.
        // Because the `when` covers both subtypes, a new subtype must be added here.
        viewState.update {
            when (it) {
                is AccountAlertCategoriesListViewState.Loading -> it.copy(dialogState = null)
                is AccountAlertCategoriesListViewState.AccountAlertCategoriesList -> it.copy(dialogState = null)
            }
        }
    }

    /**
     * A single OK button and no negative action. Dismissing it is handled through `cancelDialog`.
     */
    private fun buildOopsDialogViewState() =
        ConfirmationDialogViewState(
            title = R.string.oops.asStringProvider(),
            message = R.string.oops_something_went_wrong_please_try_again.asStringProvider(),
            positiveButtonText = R.string.ok.asStringProvider(),
        )

    class Factory(
        private val getAvailableAccountAlertCategoriesUseCase: GetAvailableAccountAlertCategoriesUseCase,
        private val getAccountNameUseCase: GetAccountNameUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        // Each call returns a factory bound to one account id. That factory builds the ViewModel
        // with the dependencies stored here.
        fun create(accountId: AccountId): ViewModelProvider.Factory =
            viewModelFactory {
                AccountAlertCategoriesListViewModel(accountId, getAvailableAccountAlertCategoriesUseCase, getAccountNameUseCase, dispatchers)
            }
    }
}
