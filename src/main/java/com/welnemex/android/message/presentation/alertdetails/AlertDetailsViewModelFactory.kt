/*
 * Builds a ViewModelProvider.Factory for one alert's details screen. It holds the use cases and
 * dispatchers the view model needs, and create takes only the alert id. The returned factory
 * builds an AlertDetailsViewModel with that id and these shared dependencies.
 */
package com.welnemex.android.message.presentation.alertdetails

import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.usecase.DeleteAlertsUseCase
import com.welnemex.android.alert.usecase.MarkAlertAsReadUseCase
import com.welnemex.android.common.ui.viewModelFactory
import com.welnemex.android.message.usecase.ObserveAlertDetailsViewStateUseCase
import com.welnemex.android.utils.DispatcherProvider

class AlertDetailsViewModelFactory(
    private val observeAlertDetailsViewStateUseCase: ObserveAlertDetailsViewStateUseCase,
    private val markAlertAsReadUseCase: MarkAlertAsReadUseCase,
    private val deleteAlertsUseCase: DeleteAlertsUseCase,
    private val dispatchers: DispatcherProvider,
) {
    fun create(alertId: AlertId): ViewModelProvider.Factory = viewModelFactory {
        AlertDetailsViewModel(alertId, observeAlertDetailsViewStateUseCase, markAlertAsReadUseCase, deleteAlertsUseCase, dispatchers)
    }
}
