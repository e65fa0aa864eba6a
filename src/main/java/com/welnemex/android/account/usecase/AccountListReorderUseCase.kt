/*
 * Sends a new account ordering to the server for the current user and writes the same sort indexes
 * to local storage only when the server answers 204 No Content. Any other status goes to the
 * shared error handler and yields FAILURE, so the local order never moves ahead of the server's.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.network.AccountApi
import com.welnemex.android.account.network.UpdateAccountsRequest
import com.welnemex.android.account.persistence.AccountLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.net.HttpURLConnection

class AccountListReorderUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val accountApi: AccountApi,
    private val accountLocalDataSource: AccountLocalDataSource,
    private val errorHandler: DefaultApiErrorHandler,
    dispatcher: DispatcherProvider,
) : SingleUseCase<UpdateAccountsRequest, AccountListReorderUseCase.Result>(dispatcher) {

    enum class Result {
        SUCCESS,
        FAILURE,
    }

    override suspend fun run(params: UpdateAccountsRequest): Result {
        // Reordering needs a signed-in user; the welnemexId scopes the update request.
        val welnemexId = requireCurrentUserUseCase.run().welnemexId
        val request = accountApi.updateAccountsV2(welnemexId, params.accounts)
        val response = request.await()

        // Only 204 counts as success; a 200 response, for example, falls into the failure branch.
        return if (response.code == HttpURLConnection.HTTP_NO_CONTENT) {
            // Only the accounts sent in the request get their local sort index updated.
            params.accounts.forEach {
                accountLocalDataSource.updateSortIndex(it.accountId, it.sortIndex)
            }
            Result.SUCCESS
        } else {
            // The error handler sees the response before FAILURE is returned, and local sort
            // indexes stay unchanged.
            errorHandler.handleResponse(response)
            Result.FAILURE
        }
    }
}
