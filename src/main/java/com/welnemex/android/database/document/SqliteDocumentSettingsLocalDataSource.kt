/*
 * Implements DocumentSettingsLocalDataSource over DocumentSettingsDao, holding no state of its
 * own. The one-shot getters unwrap the DAO's optional results with orNull. The observers turn the
 * DAO's reactive streams into Flows with asFlow and then wrap them in dedicated flow classes.
 * Writes go straight to the DAO. setDocumentSettings picks either the per-account write or the
 * all-accounts write, depending on which variant of DocumentsSettingsData it receives.
 */
package com.welnemex.android.database.document

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.model.DocumentsSettingsData
import com.welnemex.android.document.model.DocumentsSettingsData_AccountDocumentsSettingsList
import com.welnemex.android.document.model.DocumentsSettingsData_DocumentsSettings
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import com.welnemex.android.document.persistence.DocumentSettingsDao
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

/**
 * The document settings in SQLite, through [DocumentSettingsDao]; what the DAO has none of comes
 * back as null.
 */
class SqliteDocumentSettingsLocalDataSource(
    private val documentSettingsDao: DocumentSettingsDao,
) : DocumentSettingsLocalDataSource {

    /**
     * orNull turns an empty result from the DAO into null, so callers see null when no institution
     * settings are stored.
     */
    override fun getInstitutionDocumentSettings(): InstitutionDocumentsSettings? =
        documentSettingsDao.getInstitutionDocumentSettings().orNull()

    /**
     * asFlow converts the DAO's Reactive Streams publisher into a Flow. The wrapper receives that
     * flow, and its type is the Flow of nullable settings that callers collect.
     */
    override fun observeInstitutionDocumentSettings(): Flow<InstitutionDocumentsSettings?> =
        SqliteDocumentSettingsLocalDataSourceObserveInstitutionDocumentSettingsFlow(
            documentSettingsDao.observeInstitutionDocumentSettings().asFlow()
        )

    override fun getDocumentSettingsForAccount(accountId: AccountId): DocumentsSettings? =
        documentSettingsDao.getDocumentSettingsForAccount(accountId).orNull()

    override fun observeDocumentSettingsForAccount(accountId: AccountId): Flow<DocumentsSettings?> =
        SqliteDocumentSettingsLocalDataSourceObserveDocumentSettingsForAccountFlow(
            documentSettingsDao.observeDocumentSettingsForAccount(accountId).asFlow()
        )

    override fun observeDocumentSettings(): Flow<DocumentsSettingsData?> =
        SqliteDocumentSettingsLocalDataSourceObserveDocumentSettingsFlow(
            documentSettingsDao.observeDocumentSettings().asFlow()
        )

    override fun getDocumentSettings(): DocumentsSettingsData? = documentSettingsDao.getDocumentSettings().orNull()

    override fun setInstitutionDocumentSettings(settings: InstitutionDocumentsSettings) =
        documentSettingsDao.setInstitutionDocumentSettings(settings)

    /**
     * This when is an expression body, so it compiles only because its two branches cover every
     * subtype of DocumentsSettingsData. A list of per-account settings goes to the per-account
     * table, and a single DocumentsSettings goes to the all-accounts table.
     */
    override fun setDocumentSettings(settings: DocumentsSettingsData) = when (settings) {
        is DocumentsSettingsData_AccountDocumentsSettingsList -> documentSettingsDao.setPerAccountDocumentSettings(settings.value)
        is DocumentsSettingsData_DocumentsSettings -> documentSettingsDao.setAllAccountsDocumentSettings(settings.value)
    }

    override fun updateAccountDocumentSettings(settings: AccountDocumentsSettings) =
        documentSettingsDao.updateAccountDocumentSettingsForAccount(settings)
}
