/*
 * Writes one account alert's channel settings through the repository. The repository then fetches
 * the account's alerts again so that open lists see the change.
 */
package com.welnemex.android.alertconfig.usecase

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.model.AlertChannelSettings
import com.welnemex.android.alertconfig.repository.AccountAlertRepository

class UpdateAccountAlertConfigUseCase(
    private val accountAlertRepository: AccountAlertRepository,
) {
    suspend fun update(accountId: AccountId, alertTypeId: String, channelSettings: AlertChannelSettings): Either<Throwable, Unit> =
        accountAlertRepository.updateAlert(accountId, alertTypeId, channelSettings)
}
