package com.welnemex.android.document.persistence

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.AccountDocumentsSettings
import com.welnemex.android.document.model.DocumentsSettings
import com.welnemex.android.document.model.DocumentsSettingsData
import com.welnemex.android.document.model.InstitutionDocumentsSettings
import kotlinx.coroutines.flow.Flow

/**
 * The stored document settings; null where none were saved.
 */
interface DocumentSettingsLocalDataSource {

    fun getInstitutionDocumentSettings(): InstitutionDocumentsSettings?

    fun observeInstitutionDocumentSettings(): Flow<InstitutionDocumentsSettings?>

    fun getDocumentSettingsForAccount(accountId: AccountId): DocumentsSettings?

    fun observeDocumentSettingsForAccount(accountId: AccountId): Flow<DocumentsSettings?>

    fun observeDocumentSettings(): Flow<DocumentsSettingsData?>

    fun getDocumentSettings(): DocumentsSettingsData?

    fun setInstitutionDocumentSettings(settings: InstitutionDocumentsSettings)

    /** Replaces the user's settings: every account's when per account, else the one for all accounts. */
    fun setDocumentSettings(settings: DocumentsSettingsData)

    fun updateAccountDocumentSettings(settings: AccountDocumentsSettings)
}
