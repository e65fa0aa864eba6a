package com.welnemex.android.database.paymentcard

import arrow.core.Option
import com.welnemex.android.paymentcard.model.Card
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of optional cards to a flow of nullable cards.
 */
internal class ObserveCardFlow(private val flow: Flow<Option<Card>>) : Flow<Card?> {
    /**
     * Each collect starts a fresh collection of the upstream flow, wrapping the collector.
     */
    override suspend fun collect(collector: FlowCollector<Card?>) {
        flow.collect(ObserveCardCollector(collector))
    }
}
