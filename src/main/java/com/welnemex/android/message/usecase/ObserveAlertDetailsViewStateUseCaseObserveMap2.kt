package com.welnemex.android.message.usecase

import com.welnemex.android.alert.model.Alert
import com.welnemex.android.deeplink.parseDeepLink
import com.welnemex.android.message.presentation.alertdetails.AlertDetailsViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each alert from the parent flow to an [AlertDetailsViewState] and emits it downstream;
 * a missing alert is emitted as null.
 *
 * @see kotlinx.coroutines.flow.map
 */
class ObserveAlertDetailsViewStateUseCaseObserveMap2(
    private val downstream: FlowCollector<AlertDetailsViewState?>
) : FlowCollector<Alert?> {

    override suspend fun emit(value: Alert?) {
        val viewState = value?.let { alert ->
            // The stored deep link has no leading slash, the parser expects one
            val deepLink = alert.deepLink?.let { parseDeepLink("/$it")?.orNull() }
            AlertDetailsViewState(alert, deepLink)
        }
        // Null is forwarded too, so observers can tell that the alert is missing.
        downstream.emit(viewState)
    }
}
