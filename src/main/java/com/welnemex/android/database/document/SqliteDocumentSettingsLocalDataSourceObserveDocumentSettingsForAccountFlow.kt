/*
 * Turns a flow of optional account document settings into a flow of nullable ones, so None arrives
 * as null.
 */
package com.welnemex.android.database.document

import arrow.core.Option
import com.welnemex.android.document.model.DocumentsSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SqliteDocumentSettingsLocalDataSourceObserveDocumentSettingsForAccountFlow(
    private val flow: Flow<Option<DocumentsSettings>>,
) : Flow<DocumentsSettings?> {
    /**
     * Each collect starts one collection of the wrapped flow, and any upstream error reaches the
     * caller.
     */
    override suspend fun collect(collector: FlowCollector<DocumentsSettings?>) = flow.collect(
        SqliteDocumentSettingsLocalDataSourceObserveDocumentSettingsForAccountCollector(collector)
    )
}
