/*
 * Forwards category requests to the account alert repository and returns its flow as it is, adding
 * no mapping of its own.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.repository.AccountAlertRepository

class GetAvailableAccountAlertCategoriesSingleUseCase(
    private val accountAlertRepository: AccountAlertRepository,
) : GetAvailableAccountAlertCategoriesUseCase {
    override fun getAvailableAlertCategories(accountId: AccountId) =
        accountAlertRepository.getAvailableAlertCategories(accountId)
}
