/*
 * Syncs the current user's transfers: it reads the stored ETag for the user's transfers URL,
 * requests the transfers with it, and on a 200 parses the body and hands the parse result to
 * process along with a step that saves the transfers locally. A 304 counts as success with nothing
 * saved; any other code goes to the shared error handler and becomes a failed result.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either

import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.transfer.legacy.network.TransferResultsVo
import com.welnemex.android.transfer.legacy.persistence.TransferLocalDataSource
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class SyncTransfers(
    private val etagRepository: EtagRepository,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val transferLocalDataSource: TransferLocalDataSource,
    private val syncStatusModel: SyncStatusModel,
    private val taskExecutor: BusTaskExecutor,
    private val api: SyncApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler)
{
    suspend fun run(): SyncResult {
        val authVo = requireCurrentUserUseCase.run()
        val etag = etagRepository.getEtag(ApiServiceVariables.welnemexUrl +
            "users/${authVo.welnemexId}/transfers")
        val response = api.getTransfers(authVo.welnemexId, etag).await()

        when (response.code) {
            200 -> Unit
            // A 304 means the stored ETag still matches, so there is no body to parse or save.
            304 -> return SyncResult.Success
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                return response.toFailedSync()
            }
        }

        // Either.catch turns a parse exception into a Left, so a malformed body does not throw out
        // of run here.
        val resultsVoOrError = Either.catch { response.body(TransferResultsVo::class.java) }

        return process(resultsVoOrError) { resultsVo ->
            transferLocalDataSource.saveTransfers(resultsVo)
        }
    }
}
