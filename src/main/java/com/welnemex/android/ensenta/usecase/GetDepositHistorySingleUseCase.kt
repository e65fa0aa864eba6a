/*
 * Fetches the current user's deposit history: run reads the welnemexId of the user returned by
 * requireCurrentUserUseCase, passes it with the injected clock to the API service, and maps an
 * error response to Failure and a success to Success carrying its deposits.
 */
package com.welnemex.android.ensenta.usecase

import com.welnemex.android.ensenta.network.EnsentaApiService
import com.welnemex.android.ensenta.network.GetDepositHistoryResponse
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase
import java.time.Clock

class GetDepositHistorySingleUseCase(
    private val ensentaApiService: EnsentaApiService,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val clock: Clock,
    dispatchers: DispatcherProvider,
) : SingleUseCase<Unit, GetDepositHistoryResult>(dispatchers) {
    override suspend fun run(params: Unit): GetDepositHistoryResult {
        val welnemexId = requireCurrentUserUseCase.run().welnemexId
        // Because when is used as an expression, it must be exhaustive, so the response type can
        // only have these two branches.
        return when (val response = ensentaApiService.getDepositHistory(welnemexId, clock)) {
            is GetDepositHistoryResponse.Error -> GetDepositHistoryResult.Failure
            is GetDepositHistoryResponse.Success -> {
                GetDepositHistoryResult.Success(response.deposits)
            }
        }
    }
}
