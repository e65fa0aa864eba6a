/*
 * Adapts a flow of optional linked transfer accounts into a flow of nullable ones, wrapping each
 * downstream collector so every emission is unwrapped.
 */
package com.welnemex.android.database.transferaccount

import arrow.core.Option
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LinkedTransferAccountFlow(
  private val flow: Flow<Option<LinkedTransferAccount>>
) : Flow<LinkedTransferAccount?> {
  override suspend fun collect(collector: FlowCollector<LinkedTransferAccount?>) =
    flow.collect(LinkedTransferAccountFlowCollector(collector))
}
