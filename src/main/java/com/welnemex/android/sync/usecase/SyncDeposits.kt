/*
 * Syncs the user's deposits through an etag-conditional GET. On a fresh body the deposit accounts
 * and deposits are written locally and the deposits status is marked updated; other codes go to
 * the shared error handler and fail the step.
 */
package com.welnemex.android.sync.usecase

import arrow.core.Either
import com.welnemex.android.deposit.network.mappers.toDomain
import com.welnemex.android.deposit.persistence.DepositLocalDataSource
import com.welnemex.android.depositaccount.network.mappers.toDomain
import com.welnemex.android.depositaccount.persistence.DepositAccountLocalDataSource
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.BusTaskExecutor
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.persistence.SyncStatusModel
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

class SyncDeposits(
    private val api: SyncApi,
    private val taskExecutor: BusTaskExecutor,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val depositLocalDataSource: DepositLocalDataSource,
    private val depositAccountLocalDataSource: DepositAccountLocalDataSource,
    private val etagRepository: EtagRepository,
    private val syncStatusModel: SyncStatusModel,
    private val defaultApiErrorHandler: DefaultApiErrorHandler
) {
    /**
     * A 304 means the deposits are unchanged since the stored etag and counts as success without
     * touching local data. On 200 the stored deposits become exactly the listed ones, and the
     * deposit accounts they went to are stored too.
     */
    suspend fun run(): SyncResult {
        val user = requireCurrentUserUseCase.run()
        // The etag is keyed by this user's full deposits URL.
        val etag = etagRepository.getEtag(ApiServiceVariables.welnemexUrl + "users/${user.welnemexId}/deposits")
        val response = api.getDeposits(user.welnemexId, etag).await()

        when (response.code) {
            200 -> Unit
            304 -> return SyncResult.Success
            else -> {
                // Any other code, errors included, is handed to the shared handler before the step
                // fails with the response's reason.
                defaultApiErrorHandler.handleResponse(response)
                return response.toFailedSync()
            }
        }

        // A body that fails to parse becomes a Left instead of throwing, and process turns it into
        // a failed step.
        val depositsOrError = Either.catch { response.body(DepositsResponse.serializer()) }

        return process(depositsOrError) { body ->
            depositAccountLocalDataSource.updateDepositAccounts(
                body.deposits.map { it.rdcAccount.toDomain() }.distinctBy { it.welnemexId }
            )
            depositLocalDataSource.setDeposits(body.deposits.map { it.toDomain() })
            // Reached only on 200 with a parsed body, so a 304 leaves the deposits status as it
            // was.
            syncStatusModel.depositsUpdated()
        }
    }
}
