/*
 * Holds the state and navigation of the user-alerts list screen. Construction starts collecting
 * the alerts use case in the view model's scope, and each result overwrites the whole view state.
 * The fragment renders that state and calls back when an alert is clicked or the error dialog is
 * closed.
 */
package com.welnemex.android.alertconfig.useralerts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.welnemex.android.alertconfig.R
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.navigation.AlertConfigDestinations
import com.welnemex.android.alertconfig.repository.GetAvailableUserAlertsResult
import com.welnemex.android.alertconfig.usecase.GetUserAlertsUseCase
import com.welnemex.android.common.ui.NonNullMutableLiveData
import com.welnemex.android.common.ui.asStringProvider
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.navigation.NavigationLiveEvent
import com.welnemex.android.common.ui.viewModelFactory
import kotlinx.coroutines.launch

/**
 * The user's alerts; each result replaces the list, and a failure empties it and shows an error.
 */
class UserAlertsListViewModel(
    getUserAlertsUseCase: GetUserAlertsUseCase,
) : ViewModel() {

    val navigation = NavigationLiveEvent()

    /**
     * Starts as `Loading` and never returns to it, since every later assignment is a
     * `UserAlertsList`.
     */
    val viewState = NonNullMutableLiveData<UserAlertsListViewState>(UserAlertsListViewState.Loading)

    init {
        viewModelScope.launch {
            // Collection lasts until `viewModelScope` is cancelled when the view model is cleared.
            // A later result therefore replaces the earlier one: a success after a failure
            // restores a list and sets the dialog to null.
            getUserAlertsUseCase.getUserAlerts().collect { result ->
                viewState.value = when (result) {
                    is GetAvailableUserAlertsResult.Success -> UserAlertsListViewState.UserAlertsList(result.alerts, null)
                    GetAvailableUserAlertsResult.Failure -> UserAlertsListViewState.UserAlertsList(
                        emptyList(),
                        ConfirmationDialogViewState(
                            title = R.string.oops.asStringProvider(),
                            message = R.string.oops_something_went_wrong_please_try_again.asStringProvider(),
                            positiveButtonText = R.string.ok.asStringProvider(),
                        ),
                    )
                }
            }
        }
    }

    /**
     * Navigates to the type settings screen, passing the alert type's id as the `alertType`
     * argument.
     */
    fun onAlertClicked(alert: Alert) {
        navigation.navigate(
            AlertConfigDestinations.UserAlertsList.toAlertTypeSettings,
            AlertConfigDestinations.UserAlertTypeSettings.Args(alertType = alert.alertType.id),
        )
    }

    /**
     * Keeps the current alerts and clears only the dialog. While the state is still `Loading` the
     * cast fails and nothing changes.
     */
    fun cancelDialog() {
        (viewState.value as? UserAlertsListViewState.UserAlertsList)?.let { viewState.value = it.copy(dialogState = null) }
    }

    /**
     * Holds the use case so that `create()` can build the view model later without arguments.
     */
    class Factory(private val getUserAlertsUseCase: GetUserAlertsUseCase) {
        fun create(): ViewModelProvider.Factory = viewModelFactory { UserAlertsListViewModel(getUserAlertsUseCase) }
    }
}
