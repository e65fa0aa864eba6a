package com.welnemex.android.changeprocessor

import kotlinx.coroutines.flow.FlowCollector

// Forwards only non-empty lists to the downstream collector.
class NonEmptyCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Every value is cast to List, so a value of any other type throws ClassCastException.
        if ((value as List<*>).isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
