/*
 * Wraps a source flow so that each collection passes through NonEmptyCollector, which drops empty
 * lists.
 */
package com.welnemex.android.changeprocessor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteringFlow<T>(private val source: Flow<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(NonEmptyCollector(collector))
    }
}
