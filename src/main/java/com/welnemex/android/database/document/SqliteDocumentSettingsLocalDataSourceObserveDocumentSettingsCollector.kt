/*
 * Lets a collector of nullable values take Arrow Option values from an upstream flow.
 */
package com.welnemex.android.database.document

import arrow.core.Option
import kotlinx.coroutines.flow.FlowCollector

class SqliteDocumentSettingsLocalDataSourceObserveDocumentSettingsCollector<T>(
    private val collector: FlowCollector<T?>,
): FlowCollector<Option<T>> {
    /**
     * Some(x) goes downstream as x, and None goes as null.
     */
    override suspend fun emit(value: Option<T>) = collector.emit(
        value.orNull()
    )
}
