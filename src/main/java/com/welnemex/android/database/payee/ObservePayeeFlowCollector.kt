package com.welnemex.android.database.payee

import arrow.core.Option

import com.welnemex.android.payee.model.Payee

import kotlinx.coroutines.flow.FlowCollector

// Unwraps each emitted Option into a nullable payee for the downstream collector.
internal class ObservePayeeFlowCollector(
    private val downstream: FlowCollector<Payee?>
) : FlowCollector<Option<Payee>> {
    /**
     * None becomes null and Some becomes its payee, with one downstream emit per source value.
     */
    override suspend fun emit(value: Option<Payee>) {
        downstream.emit(value.orNull())
    }
}
