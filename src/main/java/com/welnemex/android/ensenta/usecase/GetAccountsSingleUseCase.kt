/*
 * Fetches the current user's accounts and returns them ordered by name, then account number, along
 * with the response's endorsement and limit messages. It is a SingleUseCase with no parameters,
 * run on the given dispatchers.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.GetAccountsResponse
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.time.Clock

/**
 * Gets the current user's list of accounts, sorted.
 */
class GetAccountsSingleUseCase(
    private val ensentaApiService: EnsentaApiService,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val clock: Clock,
    dispatchers: DispatcherProvider,
) : SingleUseCase<Unit, GetAccountsResult>(dispatchers) {

    override suspend fun run(params: Unit): GetAccountsResult {
        val welnemexId = requireCurrentUserUseCase.run().welnemexId

        // compareBy sorts by name and uses account number only to break ties: two accounts both
        // named Savings, numbered 20 and 10, come out as 10 then 20. UserBlocked is checked before
        // the general Error branch so that its message reaches the result.
        return when (
            val response = ensentaApiService.getAccounts(
                welnemexId = welnemexId,
                clock = clock,
            )
        ) {
            is GetAccountsResponse.Success ->
                GetAccountsResult.Success(
                    response.accounts
                        .sortedWith(
                            compareBy(
                                { it.name },
                                { it.accountNumber },
                            ),
                        ),
                    response.endorsementMessage,
                    response.limitMessages,
                )

            is GetAccountsResponse.Error.UserBlocked -> GetAccountsResult.UserBlocked(response.message)
            is GetAccountsResponse.Error -> GetAccountsResult.Failure
        }
    }
}
