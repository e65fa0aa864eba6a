/*
 * The network version of the account alerts source. Every call looks up the signed-in user's
 * welnemexId and passes it, with the account's raw id, to the API service.
 */
package com.welnemex.android.alertconfig.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.model.AlertChannelSettings
import com.welnemex.android.alertconfig.network.AlertConfigApiService
import com.welnemex.android.alertconfig.repository.AccountAlertsData
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Asks the server for the signed-in user's account alerts.
 */
class AvailableAccountAlertsNetworkDataSource(
    private val alertConfigApiService: AlertConfigApiService,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) : AvailableAccountAlertsDataSource {

    /**
     * The user lookup runs before the API call and outside its Either. If
     * requireCurrentUserUseCase.run() throws, the exception reaches the caller instead of becoming
     * a Left.
     */
    override suspend fun getAccountAlerts(accountId: AccountId): Either<Throwable, AccountAlertsData> =
        alertConfigApiService.getAccountAlerts(requireCurrentUserUseCase.run().welnemexId, accountId.id)

    /**
     * The current user is looked up again on every update; this class keeps nothing.
     */
    override suspend fun updateAccountAlert(
        accountId: AccountId,
        alertTypeId: String,
        channelSettings: AlertChannelSettings,
    ): Either<Throwable, Unit> =
        alertConfigApiService.updateAccountAlert(
            requireCurrentUserUseCase.run().welnemexId,
            accountId.id,
            alertTypeId,
            channelSettings,
        )
}
