/*
 * Turns a flow of optional institution document settings into a flow of nullable ones, so
 * collectors receive null for None.
 */
package com.welnemex.android.database.document

import arrow.core.Option
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SqliteDocumentSettingsLocalDataSourceObserveInstitutionDocumentSettingsFlow(
    private val flow: Flow<Option<InstitutionDocumentsSettings>>,
) : Flow<InstitutionDocumentsSettings?> {
    /**
     * Each collect starts one collection of the wrapped flow and suspends until that collection
     * completes or fails.
     */
    override suspend fun collect(collector: FlowCollector<InstitutionDocumentsSettings?>) = flow.collect(
        SqliteDocumentSettingsLocalDataSourceObserveInstitutionDocumentSettingsCollector(collector)
    )
}
