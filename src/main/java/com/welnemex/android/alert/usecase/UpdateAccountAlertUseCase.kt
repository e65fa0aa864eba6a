/*
 * Resolves the current user, then forwards the account id, the alert id, the new amount and the
 * channels to the network service, returning its Either unchanged.
 */
package com.welnemex.android.alert.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.model.AlertChannelType
import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.model.ConfiguredAccountAlert
import com.welnemex.android.alert.network.AlertNetworkService
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import java.math.BigDecimal

/**
 * Changes the amount and channels of an alert the current user set up on the account.
 */
class UpdateAccountAlertUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val alertNetworkService: AlertNetworkService,
) {
    /**
     * The alert's type is not part of the update, and a null amount is sent as null.
     */
    suspend fun run(
        accountId: AccountId,
        alertId: AlertId,
        amount: BigDecimal?,
        channels: List<AlertChannelType>,
    ): Either<String, ConfiguredAccountAlert> {
        val user = requireCurrentUserUseCase.run()
        return alertNetworkService.updateAccountAlert(user.welnemexId, accountId.id, alertId, amount, channels)
    }
}
