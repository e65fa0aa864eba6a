/*
 * Fetches the current user's deposit accounts from the API and maps them to domain accounts inside
 * a GetDepositAccountsResult. The user is resolved first because the request path is keyed by its
 * welnemexId.
 */
package com.welnemex.android.depositaccount.usecase

import com.welnemex.android.depositaccount.network.DepositAccountApi
import com.welnemex.android.depositaccount.network.NetworkDepositAccounts
import com.welnemex.android.depositaccount.network.mappers.toDomain
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.net.HttpURLConnection

/** The user's accounts registered for remote deposits, as the bank has them now. */
class GetDepositAccountsUseCase(
    private val api: DepositAccountApi,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val errorHandler: DefaultApiErrorHandler,
    dispatchers: DispatcherProvider,
) : SingleUseCase<Unit, GetDepositAccountsResult>(dispatchers) {
    override suspend fun run(params: Unit): GetDepositAccountsResult {
        val user = requireCurrentUserUseCase.run()
        val response = api.getDepositAccounts(user.welnemexId).await()
        // Only 200 counts as success here, while account creation also accepts 201; any other code
        // goes to the shared error handler and returns Failure.
        return if (response.code == HttpURLConnection.HTTP_OK) {
            // The body is decoded with the same NetworkDepositAccounts serializer as on creation,
            // and only its rdcAccounts list is read.
            GetDepositAccountsResult.Success(response.body(NetworkDepositAccounts.serializer()).rdcAccounts.map { it.toDomain() })
        } else {
            errorHandler.handleResponse(response)
            GetDepositAccountsResult.Failure
        }
    }
}
