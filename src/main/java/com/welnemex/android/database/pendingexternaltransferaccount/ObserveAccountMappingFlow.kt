/*
 * Presents an Option-valued account flow as a flow of nullable accounts; each collect call starts
 * a new collection of upstream and routes its values through ObserveAccountMappingCollector to the
 * caller's collector.
 */
package com.welnemex.android.database.pendingexternaltransferaccount

import arrow.core.Option
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream Option to its nullable value
internal class ObserveAccountMappingFlow(
    private val upstream: Flow<Option<PendingExternalTransferAccount>>
) : Flow<PendingExternalTransferAccount?> {
    override suspend fun collect(collector: FlowCollector<PendingExternalTransferAccount?>) {
        upstream.collect(ObserveAccountMappingCollector(collector))
    }
}
