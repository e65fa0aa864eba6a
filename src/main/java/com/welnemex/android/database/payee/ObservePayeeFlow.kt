/*
 * Turns a flow of optional payees into a flow of nullable payees by wrapping each collector so
 * that every emitted Option is unwrapped.
 */
package com.welnemex.android.database.payee

import arrow.core.Option

import com.welnemex.android.payee.model.Payee

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObservePayeeFlow(
    private val source: Flow<Option<Payee>>
) : Flow<Payee?> {
    override suspend fun collect(collector: FlowCollector<Payee?>) {
        source.collect(ObservePayeeFlowCollector(collector))
    }
}
