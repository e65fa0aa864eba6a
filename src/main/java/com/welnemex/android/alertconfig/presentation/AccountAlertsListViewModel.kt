/*
 * Loads the alerts for one account and category and exposes them as non-null view state, plus
 * one-off navigation events. The init block subscribes to the use case's flow through
 * observeWithViewModel with the injected dispatchers. Each emitted result replaces the loading,
 * alert list and dialog fields of the current state. Clicking an alert emits a navigation event,
 * and cancelDialog clears only the dialog. The nested Factory keeps the shared dependencies and
 * builds a view model for each account and category pair.
 */
package com.welnemex.android.alertconfig.presentation

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategoryResult
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsForCategoryUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.utils.DispatcherProvider

class AccountAlertsListViewModel(
    private val accountId: AccountId,
    categoryId: String,
    getAvailableAccountAlertsForCategoryUseCase: GetAvailableAccountAlertsForCategoryUseCase,
    dispatchers: DispatcherProvider,
): ViewModel() {

    val navigation = NavigationLiveEvent()

    /**
     * Starts as loading with no alerts and no dialog, so the screen shows a loading state until
     * the flow emits its first result.
     */
    internal val viewState: NonNullMutableLiveData<AccountAlertsListViewState> =
        NonNullMutableLiveData(AccountAlertsListViewState(isLoading = true, alerts = emptyList(), dialogState = null,))

    init {
        getAvailableAccountAlertsForCategoryUseCase.getAvailableAlertsFlow(accountId, categoryId)
            .observeWithViewModel(this, dispatchers) { result ->
                viewState.update {
                    // Every branch sets all three fields. A later Success therefore removes a
                    // dialog left by an earlier Failure, and a Failure empties any alerts already
                    // shown.
                    when (result) {
                        is GetAvailableAccountAlertsForCategoryResult.Failure -> viewState.value.copy(
                            isLoading = false,
                            alerts = emptyList(),
                            dialogState = buildOopsDialogViewState()
                        )
                        is GetAvailableAccountAlertsForCategoryResult.Success -> viewState.value.copy(
                            isLoading = false,
                            alerts = result.alerts,
                            dialogState = null,
                        )
                    }
                }
            }

    }

    /**
     * The navigation args carry the raw account id and the id of the alert's type, not the Alert
     * object itself.
     */
    fun onAlertClicked(alert: Alert) {
        navigation.navigate(
            AlertConfigDestinations.AccountAlertsList.toAlertTypeSettings,
            AlertConfigDestinations.AccountAlertTypeSettings.Args(accountId.id, alertId = alert.alertType.id)
        )
    }

    /**
     * Only the dialog is dismissed; the loading flag and the alert list stay as they were.
     */
    fun cancelDialog() {
        viewState.update { state -> state.copy(dialogState = null) }
    }

    /**
     * Builds the generic error dialog from string resources, with a single positive button and no
     * negative one.
     */
    @VisibleForTesting
    fun buildOopsDialogViewState(): ConfirmationDialogViewState {
        return ConfirmationDialogViewState(
            title = R.string.oops.asStringProvider(),
            message = R.string.oops_something_went_wrong_please_try_again.asStringProvider(),
            positiveButtonText = R.string.ok.asStringProvider(),
        )
    }

    /**
     * Holds the dependencies that every screen shares, so the per-screen account and category are
     * passed only when create is called.
     */
    class Factory(
        private val getAvailableAccountAlertsUseCase: GetAvailableAccountAlertsForCategoryUseCase,
        private val dispatchers: DispatcherProvider,
    ) {
        fun create(accountId: AccountId, categoryId: String): ViewModelProvider.Factory =
            viewModelFactory {
            AccountAlertsListViewModel(
                accountId = accountId,
                categoryId = categoryId,
                getAvailableAccountAlertsForCategoryUseCase = getAvailableAccountAlertsUseCase,
                dispatchers = dispatchers,
            )
        }
    }
}
