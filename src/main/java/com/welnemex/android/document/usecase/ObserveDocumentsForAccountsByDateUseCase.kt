package com.welnemex.android.document.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.persistence.DocumentLocalDataSource
import kotlinx.coroutines.flow.Flow

/** The stored documents of the accounts (every account when none are named), newest first. */
class ObserveDocumentsForAccountsByDateUseCase(
    private val documentLocalDataSource: DocumentLocalDataSource,
) {
    fun run(accountIds: Set<AccountId>): Flow<List<Document>> =
        documentLocalDataSource.observeDocumentsForAccountsOrderedByDate(accountIds)
}
