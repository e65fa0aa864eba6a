/*
 * Syncs the current user's accounts with an ETag-conditional GET. On 200 it deletes inactivated
 * accounts, saves the returned accounts and the distinct institutions they map to, and then tells
 * the timing coordinator that account data came from a GET. A 304 counts as success with nothing
 * written, and any other status goes to the shared error handler and becomes a failed result.
 */
package com.welnemex.android.sync.usecase

import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.welnemex.android.account.network.AccountResultsVo
import com.welnemex.android.account.network.toDomain
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.institution.persistence.InstitutionLocalDataSource
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.sync.persistence.SyncTimingCoordinator
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import java.net.HttpURLConnection

class SyncAccounts(
    private val api: SyncApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    val accountLocalDataSource: AccountLocalDataSource,
    val institutionLocalDataSource: InstitutionLocalDataSource,
    private val etagRepository: EtagRepository,
    val syncTimingCoordinator: SyncTimingCoordinator,
    private val defaultApiErrorHandler: DefaultApiErrorHandler
) {

    suspend fun run(): SyncResult {
        val currentUser = requireCurrentUserUseCase.run()
        // The ETag key is the full accounts URL for this user, so a key built differently from the
        // one the ETag was saved under finds nothing.
        val accountsEtag = etagRepository.getEtag(ApiServiceVariables.welnemexUrl + "users/${currentUser.welnemexId}/accounts")
        val response = api.getAccounts(currentUser.welnemexId, accountsEtag).await()
        return when (response.code) {
            HttpURLConnection.HTTP_OK -> {
                try {
                    response.body(AccountResultsVo::class.java).right()
                } catch (e: Throwable) {
                    e.nonFatalOrThrow().left()
                }.processAndSucceed { accountResults ->
                    accountLocalDataSource.deleteAccountsByIds(accountResults.inactivatedAccountIds)
                    accountResults.accounts
                        .associate { it.toDomain() }
                        .also { accountLocalDataSource.updateAccounts(it.keys.toList()) }
                        .values
                        .distinct()
                        .forEach { institutionLocalDataSource.updateInstitution(it) }
                    syncTimingCoordinator.accountDataUpdatedFromGet()
                }
            }
            HttpURLConnection.HTTP_NOT_MODIFIED -> SyncResult.Success
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                response.toFailedSync()
            }
        }
    }
}
