/*
 * Forwards each optional linked transfer account to a nullable-typed collector, passing the
 * contained value when present and null when the option is empty.
 */
package com.welnemex.android.database.transferaccount

import arrow.core.Option
import com.welnemex.android.transferaccount.model.LinkedTransferAccount
import kotlinx.coroutines.flow.FlowCollector

class LinkedTransferAccountFlowCollector(
  private val collector: FlowCollector<LinkedTransferAccount?>
) : FlowCollector<Option<LinkedTransferAccount>> {
  override suspend fun emit(value: Option<LinkedTransferAccount>) =
    collector.emit(value.orNull())
}
