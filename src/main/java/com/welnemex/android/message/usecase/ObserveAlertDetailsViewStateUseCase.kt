/*
 * Turns the stored alert with the given id into a flow of nullable details view states.
 */
package com.welnemex.android.message.usecase

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewState
import kotlinx.coroutines.flow.Flow

class ObserveAlertDetailsViewStateUseCase(private val alertLocalDataSource: AlertLocalDataSource) {
    /**
     * Unwraps the AlertId to its raw id for the data source.
     */
    fun observe(alertId: AlertId): Flow<AlertDetailsViewState?> =
        ObserveAlertDetailsViewStateUseCaseObserveMap1(alertLocalDataSource.observeAlert(alertId.id))
}
