/*
 * Resolves the current user and asks the network service to remove the alert, returning the Either
 * unchanged.
 */
package com.welnemex.android.alert.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.network.AlertNetworkService
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Removes an alert the current user set up on the account.
 */
class DeleteAccountAlertUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val alertNetworkService: AlertNetworkService,
) {
    suspend fun run(accountId: AccountId, alertId: AlertId): Either<String, Unit> {
        val user = requireCurrentUserUseCase.run()
        // KtorAlertNetworkService treats any non-2xx code as a Left, 404 included.
        return alertNetworkService.deleteAccountAlert(user.welnemexId, accountId.id, alertId)
    }
}
