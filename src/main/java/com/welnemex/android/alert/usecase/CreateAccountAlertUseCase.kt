/*
 * Resolves the current user, then passes the account id and the alert's settings straight to the
 * network service and returns its Either unchanged.
 */
package com.welnemex.android.alert.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alert.model.AlertChannelType
import com.welnemex.android.alert.model.AlertConfigurationType
import com.welnemex.android.alert.model.ConfiguredAccountAlert
import com.welnemex.android.alert.network.AlertNetworkService
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import java.math.BigDecimal

/**
 * Sets up a new alert on the account for the current user.
 */
class CreateAccountAlertUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val alertNetworkService: AlertNetworkService,
) {
    /**
     * The amount is the threshold and is null for kinds without one. A NOT_RECOGNIZED_BY_CLIENT
     * type throws in KtorAlertNetworkService instead of returning a Left.
     */
    suspend fun run(
        accountId: AccountId,
        alertType: AlertConfigurationType,
        amount: BigDecimal?,
        channels: List<AlertChannelType>,
    ): Either<String, ConfiguredAccountAlert> {
        val user = requireCurrentUserUseCase.run()
        return alertNetworkService.createAccountAlert(user.welnemexId, accountId.id, alertType, amount, channels)
    }
}
