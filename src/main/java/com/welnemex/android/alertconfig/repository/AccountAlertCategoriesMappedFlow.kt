/*
 * Wraps a flow of Store responses so that collecting it collects the source through
 * AccountAlertCategoriesMappedCollector, yielding only Success or Failure category results.
 */
package com.welnemex.android.alertconfig.repository

import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesResult
import com.dropbox.android.external.store4.StoreResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountAlertCategoriesMappedFlow(
    private val flow: Flow<StoreResponse<AccountAlertsData>>
) : Flow<GetAvailableAccountAlertCategoriesResult> {

    override suspend fun collect(collector: FlowCollector<GetAvailableAccountAlertCategoriesResult>) {
        // Each call to collect creates a new mapping collector over the source flow.
        flow.collect(AccountAlertCategoriesMappedCollector(collector))
    }
}
