/*
 * Drives one alert's details screen. On creation it starts observing the alert's state, putting
 * each non-null state into viewState and firing alertNotFound on null, and launches the mark-read
 * use case on the io dispatcher. The delete button puts a one-item confirmation into dialogState.
 * A positive answer launches the deletion and clears the dialog at once; the emptied details that
 * follow come back through the same observer.
 */
package com.welnemex.android.message.presentation.alertdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase
import com.welnemex.android.common.ui.SingleLiveEvent
import com.welnemex.android.common.ui.dialog.ConfirmationDialogViewState
import com.welnemex.android.common.ui.dialog.DialogButton
import com.welnemex.android.common.ui.welnemex.observeWithViewModel
import com.welnemex.android.deeplink.DeepLink
import com.welnemex.android.message.presentation.deleteConfirmation
import com.welnemex.android.message.usecase.ObserveAlertDetailsViewStateUseCase
import com.welnemex.android.utils.DispatcherProvider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Shows one alert, marks it read on creation, opens its link and deletes it after confirmation.
 */
class AlertDetailsViewModel(
    private val alertId: AlertId,
    observeAlertDetailsViewStateUseCase: ObserveAlertDetailsViewStateUseCase,
    private val markAlertAsReadUseCase: MarkAlertAsReadUseCase,
    private val deleteAlertsUseCase: DeleteAlertsUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    val alertNotFound = SingleLiveEvent<Unit>()
    val viewState = MutableLiveData<AlertDetailsViewState>()
    /**
     * Null means no dialog is shown; cancelling or answering either way resets it to null.
     */
    val dialogState = MutableLiveData<ConfirmationDialogViewState?>()
    val navigateToDeepLink = SingleLiveEvent<DeepLink>()

    init {
        observeAlertDetailsViewStateUseCase.observe(alertId)
            // a deletion empties the details once when it is stored and again when it is sent: one way back
            .distinctUntilChanged()
            .observeWithViewModel(this, dispatchers) { viewState ->
                if (viewState != null) {
                    this.viewState.value = viewState
                } else {
                    alertNotFound.call()
                }
            }
        viewModelScope.launch(dispatchers.io) {
            markAlertAsReadUseCase.run(alertId)
        }
    }

    fun onViewDetailsClicked() {
        // Does nothing while no state has arrived yet or when the current state has no deep link.
        viewState.value?.deepLink?.let { navigateToDeepLink.value = it }
    }

    fun onDeleteClicked() {
        dialogState.value = deleteConfirmation(1)
    }

    fun onDialogCancelled() {
        dialogState.value = null
    }

    /**
     * Only POSITIVE and NEGATIVE act; any other button leaves the dialog showing.
     */
    fun onDialogButtonClicked(type: DialogButton) {
        when (type) {
            DialogButton.POSITIVE -> {
                // Runs in viewModelScope, so clearing the view model cancels a deletion still in
                // progress.
                viewModelScope.launch(dispatchers.io) {
                    deleteAlertsUseCase.run(listOf(alertId))
                }
                // Closes the dialog right away instead of waiting for the deletion to finish.
                onDialogCancelled()
            }
            DialogButton.NEGATIVE -> onDialogCancelled()
            else -> {
            }
        }
    }
}
