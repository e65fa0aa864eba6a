/*
 * Converts each Store response holding a list of Alert into a user alerts result: Data gives
 * Success with the list, Error gives Failure, and Loading or NoNewData produce nothing.
 */
package com.welnemex.android.alertconfig.repository

import com.welnemex.android.alertconfig.model.Alert
import com.dropbox.android.external.store4.StoreResponse

import kotlinx.coroutines.flow.FlowCollector

class UserAlertsMappedCollector(
    private val collector: FlowCollector<GetAvailableUserAlertsResult>
) : FlowCollector<StoreResponse<List<Alert>>> {
    override suspend fun emit(value: StoreResponse<List<Alert>>) {
        val maybeResult = when (value) {
            is StoreResponse.Data ->
                GetAvailableUserAlertsResult.Success(value.value)

            is StoreResponse.Error ->
                GetAvailableUserAlertsResult.Failure

            is StoreResponse.NoNewData,
            is StoreResponse.Loading,
            ->
                null
        }

        // Dropping null keeps the downstream type non-nullable and hides loading states.
        if (maybeResult != null) {
            collector.emit(maybeResult)
        }
    }
}
