package com.welnemex.android.document.usecase

import arrow.core.Either
import arrow.core.left
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.network.DocumentNetworkService
import com.welnemex.android.document.persistence.DocumentLocalDataSource
import com.welnemex.android.document.persistence.DocumentSettingsLocalDataSource
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import java.time.Instant
import java.time.ZoneOffset

/**
 * Fetches the documents of the accounts (every account when none are named) from the institution's
 * first document date on, and stores exactly those. Fails while the institution's documents settings
 * have not been synced.
 */
class RefreshDocumentsUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val documentSettingsLocalDataSource: DocumentSettingsLocalDataSource,
    private val documentLocalDataSource: DocumentLocalDataSource,
    private val networkService: DocumentNetworkService,
) {
    suspend fun run(accountIds: Set<AccountId>): Either<DocumentNetworkService.Error, Unit> {
        val institutionSettings = documentSettingsLocalDataSource.getInstitutionDocumentSettings()
            ?: return DocumentNetworkService.Error.left()
        val user = requireCurrentUserUseCase.run()
        val startDate = Instant.ofEpochMilli(institutionSettings.documentStartDate).atZone(ZoneOffset.UTC).toLocalDate()
        return networkService.getDocuments(UserId(user.welnemexId), startDate, accountIds).map { documents ->
            documentLocalDataSource.setDocumentsForAccounts(accountIds, documents)
        }
    }
}
