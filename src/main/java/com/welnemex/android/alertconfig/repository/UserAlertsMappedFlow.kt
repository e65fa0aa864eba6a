/*
 * Presents a Store response flow of alert lists as a non-nullable user alerts result flow by
 * routing each collection through UserAlertsMappedCollector.
 */
package com.welnemex.android.alertconfig.repository

import com.welnemex.android.alertconfig.model.Alert
import com.dropbox.android.external.store4.StoreResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserAlertsMappedFlow(
    private val flow: Flow<StoreResponse<List<Alert>>>
) : Flow<GetAvailableUserAlertsResult> {

    override suspend fun collect(collector: FlowCollector<GetAvailableUserAlertsResult>) {
        flow.collect(UserAlertsMappedCollector(collector))
    }
}
