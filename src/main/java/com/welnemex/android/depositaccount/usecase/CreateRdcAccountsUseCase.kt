/*
 * Sends the chosen account ids to the deposit account API under the current user's id and maps the
 * answer to a GetDepositAccountsResult. The current user is resolved first because the request
 * path needs its welnemexId. Both 200 and 201 count as success, and the body's rdcAccounts become
 * domain accounts; any other code goes to the shared error handler and yields Failure.
 */
package com.welnemex.android.depositaccount.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.depositaccount.network.CreateRdcAccountsBody
import com.welnemex.android.depositaccount.network.DepositAccountApi
import com.welnemex.android.depositaccount.network.NetworkDepositAccounts
import com.welnemex.android.depositaccount.network.mappers.toDomain
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.net.HttpURLConnection

/** Registers the user's accounts for remote deposits; the result holds the registered accounts. */
class CreateRdcAccountsUseCase(
    private val api: DepositAccountApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val errorHandler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider,
) : SingleUseCase<List<AccountId>, GetDepositAccountsResult>(dispatchers) {
    override suspend fun run(params: List<AccountId>): GetDepositAccountsResult {
        val user = requireCurrentUserUseCase.run()
        // Only the raw id strings go into the body; an empty list is sent as an empty list.
        val response = api.createRdcAccounts(user.welnemexId, CreateRdcAccountsBody(params.map { it.id })).await()
        return if (response.code == HttpURLConnection.HTTP_OK || response.code == HttpURLConnection.HTTP_CREATED) {
            GetDepositAccountsResult.Success(response.body(NetworkDepositAccounts.serializer()).rdcAccounts.map { it.toDomain() })
        } else {
            // The handler sees the response before Failure is returned, because the result itself
            // carries no detail of the error.
            errorHandler.handleResponse(response)
            GetDepositAccountsResult.Failure
        }
    }
}
