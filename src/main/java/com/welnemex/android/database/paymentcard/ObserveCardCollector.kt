package com.welnemex.android.database.paymentcard

import arrow.core.Option
import com.welnemex.android.paymentcard.model.Card
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each optional card to the downstream collector as a nullable card.
 */
internal class ObserveCardCollector(private val collector: FlowCollector<Card?>) : FlowCollector<Option<Card>> {
    /**
     * Option.None becomes null, so downstream cannot tell an absent card from a null one.
     */
    override suspend fun emit(value: Option<Card>) {
        collector.emit(value.orNull())
    }
}
