/*
 * Fetches the current user's account entitlements from the sync API and, on HTTP 200, stores them
 * in two local stores: the entitlement records, and a map from institution link to the accounts
 * that carry it. A parse failure becomes a Left handed to processAndSucceed, and any other status
 * goes to the shared error handler and becomes a failed sync result.
 */
package com.welnemex.android.sync.usecase

import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.right
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.network.AccountEntitlementsResultsVo
import com.welnemex.android.account.persistence.AccountEntitlementsLocalDataSource
import com.welnemex.android.institution.model.InstitutionLink
import com.welnemex.android.institutionlink.persistence.InstitutionLinkLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.sync.network.SyncApi
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import java.net.HttpURLConnection

/**
 * Makes a sync API call to get account entitlements. Processes and caches entitlements with reconcile
 * which ensures account entitlements are replaced from what was synced.
 */
class SyncAccountEntitlements(
    private val api: SyncApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    val accountEntitlementsLocalDataSource: AccountEntitlementsLocalDataSource,
    val institutionLinkLocalDataSource: InstitutionLinkLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    suspend fun run(): SyncResult {
        val currentUser = requireCurrentUserUseCase.run()
        val response = api.getAccountEntitlements(currentUser.welnemexId).await()
        return when (response.code) {
            HttpURLConnection.HTTP_OK -> try {
                response.body(AccountEntitlementsResultsVo::class.java).right()
            } catch (e: Throwable) {
                // Arrow's nonFatalOrThrow rethrows fatal throwables such as cancellation, so only
                // ordinary parse errors become a Left.
                e.nonFatalOrThrow().left()
            }
                .processAndSucceed { vo ->
                    accountEntitlementsLocalDataSource.reconcileEntitlements(vo.entitlements.map { it.toAccountEntitlements() })
                    // Turns each account's links into link-to-accounts: if account A lists L1 and
                    // L2 and account B lists L1, the result is L1 -> [A, B] and L2 -> [A].
                    val links: Map<InstitutionLink, List<AccountId>> = vo.entitlements
                        .flatMap { entitlements ->
                            entitlements.links.map { it to entitlements.accountId }
                        }.groupBy(Pair<InstitutionLink, AccountId>::first) { it.second }
                    institutionLinkLocalDataSource.setAccountInstitutionLinks(links)
                }

            else -> {
                // No ETag is sent, so every status other than 200 lands here, including 304.
                defaultApiErrorHandler.handleResponse(response)
                response.toFailedSync()
            }
        }
    }
}
