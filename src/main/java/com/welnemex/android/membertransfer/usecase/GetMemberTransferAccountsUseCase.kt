/*
 * Fetches the user's member transfer source accounts. A non-200 answer is passed to the shared
 * error handler and returns Failure. A 200 has its body parsed into the accounts wrapper. If that
 * parsing fails, the result is Failure and the error handler is not called.
 */
package com.welnemex.android.membertransfer.usecase

import arrow.core.Either
import com.welnemex.android.membertransfer.network.MemberTransferAccountsResultsVo
import com.welnemex.android.membertransfer.network.MemberTransferApi
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.net.HttpURLConnection

/** The user's accounts that member transfers can come from. */
class GetMemberTransferAccountsUseCase(
    private val api: MemberTransferApi,
    private val apiErrorHandler: DefaultApiErrorHandler,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    dispatcherProvider: DispatcherProvider,
) : SingleUseCase<Unit, GetMemberTransferAccountsResult>(dispatcherProvider) {

    override suspend fun run(params: Unit): GetMemberTransferAccountsResult {
        val user = requireCurrentUserUseCase.run()
        val response = api.getMemberTransferAccounts(user.welnemexId).await()
        // Only 200 counts; a 201 or 204 goes to the error handler and returns Failure.
        if (response.code != HttpURLConnection.HTTP_OK) {
            apiErrorHandler.handleResponse(response)
            return GetMemberTransferAccountsResult.Failure
        }
        // An empty account list still returns Success, with no accounts.
        return Either.catch { response.body(MemberTransferAccountsResultsVo::class.java) }
            .fold({ GetMemberTransferAccountsResult.Failure }, { GetMemberTransferAccountsResult.Success(it.accounts) })
    }
}
