/*
 * Hand-written map over a nullable alert flow. Each collect call collects the upstream once,
 * wrapping the given collector in ObserveAlertDetailsViewStateUseCaseObserveMap2, which converts
 * each alert and forwards it, nulls included.
 */
package com.welnemex.android.message.usecase

import com.welnemex.android.alert.model.Alert
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow.map of alerts to [AlertDetailsViewState]s.
 */
class ObserveAlertDetailsViewStateUseCaseObserveMap1(
    private val upstream: Flow<Alert?>
) : Flow<AlertDetailsViewState?> {

    override suspend fun collect(collector: FlowCollector<AlertDetailsViewState?>) {
        upstream.collect(ObserveAlertDetailsViewStateUseCaseObserveMap2(collector))
    }
}
