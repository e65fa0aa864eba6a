package com.welnemex.android.database.payment

import arrow.core.Option
import com.welnemex.android.payment.model.Payment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of optional payments to a flow of nullable payments.
 */
class PaymentMapFlow(private val source: Flow<Option<Payment>>) : Flow<Payment?> {
    /**
     * Every call to collect starts a new collection of the source flow.
     */
    override suspend fun collect(collector: FlowCollector<Payment?>) {
        source.collect(PaymentMapCollector(collector))
    }
}
