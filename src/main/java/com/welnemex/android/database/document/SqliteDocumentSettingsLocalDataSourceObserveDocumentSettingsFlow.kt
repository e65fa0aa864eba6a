/*
 * Turns a flow of optional document settings into a flow of nullable ones, so collectors see null
 * where upstream emitted None.
 */
package com.welnemex.android.database.document

import arrow.core.Option
import com.welnemex.android.document.model.DocumentsSettingsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SqliteDocumentSettingsLocalDataSourceObserveDocumentSettingsFlow(
    private val flow: Flow<Option<DocumentsSettingsData>>,
) : Flow<DocumentsSettingsData?> {
    /**
     * Each collect starts one collection of the wrapped flow and suspends until that collection
     * ends.
     */
    override suspend fun collect(collector: FlowCollector<DocumentsSettingsData?>) = flow.collect(
        SqliteDocumentSettingsLocalDataSourceObserveDocumentSettingsCollector(collector)
    )
}
