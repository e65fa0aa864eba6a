/*
 * Lets a collector of nullable accounts receive Option values: each emitted Option is passed on as
 * its contained account, or as null when it is empty.
 */
package com.welnemex.android.database.pendingexternaltransferaccount

import arrow.core.Option
import com.welnemex.android.externaltransferaccount.pending.model.PendingExternalTransferAccount
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveAccountMappingCollector(
    private val collector: FlowCollector<PendingExternalTransferAccount?>
) : FlowCollector<Option<PendingExternalTransferAccount>> {
    override suspend fun emit(value: Option<PendingExternalTransferAccount>) {
        collector.emit(value.orNull())
    }
}
