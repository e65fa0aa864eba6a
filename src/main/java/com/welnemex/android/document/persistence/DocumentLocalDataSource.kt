package com.welnemex.android.document.persistence

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.Document
import kotlinx.coroutines.flow.Flow

/**
 * The stored documents of the user's accounts, newest first; an empty set of account ids means
 * every account.
 */
interface DocumentLocalDataSource {
    fun observeDocumentsForAccountsOrderedByDate(accountIds: Set<AccountId>): Flow<List<Document>>

    /** Replaces the stored documents of these accounts with [documents]. */
    fun setDocumentsForAccounts(accountIds: Set<AccountId>, documents: Set<Document>)
}
