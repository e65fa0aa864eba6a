package com.welnemex.android.alert.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.model.AccountAlerts
import com.welnemex.android.alert.network.AlertNetworkService
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * The alerts the account offers and the ones the current user has set up on it, from the server.
 */
class GetAllAlertsForAccountUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val alertNetworkService: AlertNetworkService,
) {
    suspend fun run(accountId: AccountId): Either<String, AccountAlerts> {
        val user = requireCurrentUserUseCase.run()
        return alertNetworkService.getAccountAlerts(user.welnemexId, accountId.id)
    }
}
