/*
 * Implements DocumentLocalDataSource by passing each call straight to the injected DocumentDao and
 * holding no other state. Observing returns the DAO's date-ordered Flow of documents for the given
 * accounts as it is, and setting hands both sets to setAllDocumentsForAccounts.
 */
package com.welnemex.android.database.document

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.persistence.DocumentDao
import com.welnemex.android.document.persistence.DocumentLocalDataSource
import kotlinx.coroutines.flow.Flow

/** The documents in SQLite, through [DocumentDao]. */
class SqliteDocumentLocalDataSource(
    private val documentDao: DocumentDao,
) : DocumentLocalDataSource {

    override fun observeDocumentsForAccountsOrderedByDate(accountIds: Set<AccountId>): Flow<List<Document>> =
        documentDao.flowDocumentsForAccountsOrderedByDate(accountIds)

    override fun setDocumentsForAccounts(accountIds: Set<AccountId>, documents: Set<Document>) =
        documentDao.setAllDocumentsForAccounts(accountIds, documents)
}
