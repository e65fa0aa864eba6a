/*
 * Exposes a flow of Store responses as a nullable alerts-result flow by collecting the source
 * through AccountAlertsMappedCollector.
 */
package com.welnemex.android.alertconfig.repository

import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsResult
import com.dropbox.android.external.store4.StoreResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountAlertsMappedFlow(
    private val flow: Flow<StoreResponse<AccountAlertsData>>,
) : Flow<GetAvailableAccountAlertsResult?> {
    override suspend fun collect(collector: FlowCollector<GetAvailableAccountAlertsResult?>) {
        // Nulls from Loading or NoNewData pass through to the caller.
        flow.collect(AccountAlertsMappedCollector(collector))
    }
}
