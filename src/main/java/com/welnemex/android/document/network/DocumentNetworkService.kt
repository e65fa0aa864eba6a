/*
 * Remote contract for documents: a suspend fetch of a user's documents for one date and set of
 * accounts, and a download to a local file streamed as progress.
 */
package com.welnemex.android.document.network

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.document.model.Document
import com.welnemex.android.document.model.DocumentId
import com.welnemex.android.user.model.UserId
import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface DocumentNetworkService {
  /**
   * Single failure value, so callers learn only that a call failed, not why.
   */
  object Error

  suspend fun getDocuments(
    userId: UserId,
    date: LocalDate,
    accountIds: Set<AccountId>,
  ): Either<Error, Set<Document>>

  fun downloadDocument(
    userId: UserId,
    documentId: DocumentId,
    destinationFile: File,
  ): Flow<Either<Error, DownloadDocumentProgressStatus>>
}
