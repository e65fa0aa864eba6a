/*
 * Produces a cold flow of download progress for one document, writing into the file the cache
 * assigns to its id. A non-empty existing file short-circuits to a single Complete. Otherwise the
 * current user is resolved and the network service's progress flow is forwarded. Hooks delete the
 * file on any Left, and when the flow ends abnormally before Complete was seen.
 */
package com.welnemex.android.document.usecase

import arrow.core.Either
import com.welnemex.android.document.model.DocumentId
import com.welnemex.android.document.network.DocumentNetworkService
import com.welnemex.android.document.network.DownloadDocumentProgressStatus
import com.welnemex.android.document.persistence.DocumentFileCache
import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * Downloads the document into its file of the cache, reporting progress. A document downloaded
 * before completes at once; a failed download leaves no partial file behind.
 */
class DownloadDocumentUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val networkService: DocumentNetworkService,
    private val documentFileCache: DocumentFileCache,
) {
    fun run(documentId: DocumentId): Flow<Either<DocumentNetworkService.Error, DownloadDocumentProgressStatus>> = flow {
        val file = documentFileCache.file(documentId)
        // An empty file counts as not downloaded, so a zero-length leftover is fetched again.
        if (file.exists() && file.length() > 0) {
            emit(Either.Right(DownloadDocumentProgressStatus.Complete))
            return@flow
        }
        val user = requireCurrentUserUseCase.run()
        // Set once Complete passes through, so cancellation or an exception after that point keeps
        // the finished file.
        var complete = false
        emitAll(
            networkService.downloadDocument(UserId(user.welnemexId), documentId, file)
                .onEach {
                    if (it is Either.Left) file.delete()
                    else if (it == Either.Right(DownloadDocumentProgressStatus.Complete)) complete = true
                }
                .onCompletion { cause -> if (cause != null && !complete) file.delete() }
        )
    }
}
