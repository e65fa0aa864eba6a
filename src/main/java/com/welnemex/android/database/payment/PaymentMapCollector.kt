package com.welnemex.android.database.payment

import arrow.core.Option
import com.welnemex.android.payment.model.Payment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each optional payment to [collector] as a nullable payment.
 */
class PaymentMapCollector(private val collector: FlowCollector<Payment?>): FlowCollector<Option<Payment>> {
    override suspend fun emit(value: Option<Payment>) {
        // A present payment is passed on as is; an empty option becomes null.
        collector.emit(value.orNull())
    }

}
