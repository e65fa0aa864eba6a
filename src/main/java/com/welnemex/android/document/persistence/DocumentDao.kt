package com.welnemex.android.document.persistence

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.Document
import kotlinx.coroutines.flow.Flow

/**
 * Stored documents of the user's accounts, newest first.
 */
interface DocumentDao {
    fun getDocumentsForAccountsOrderedByDate(accountIds: Set<AccountId>): List<Document>
    fun flowDocumentsForAccountsOrderedByDate(accountIds: Set<AccountId>): Flow<List<Document>>
    /** Replaces the stored documents of these accounts (of every account when empty) with [documents]. */
    fun setAllDocumentsForAccounts(accountIds: Set<AccountId>, documents: Set<Document>)
}
