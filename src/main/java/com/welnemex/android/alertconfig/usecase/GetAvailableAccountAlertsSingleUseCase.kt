/*
 * Forwards to the account alert repository, so its null results while loading reach the caller
 * unfiltered.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.repository.AccountAlertRepository

class GetAvailableAccountAlertsSingleUseCase(
    private val accountAlertRepository: AccountAlertRepository,
) : GetAvailableAccountAlertsUseCase {
    override fun getAvailableAlerts(accountId: AccountId) = accountAlertRepository.getAvailableAlerts(accountId)
}
