/*
 * Narrows the repository's stream of an account's alerts to one display category. It maps each
 * success and each failure to the category result type.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.repository.AccountAlertRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The account's alerts whose display category is [categoryId], in the server's order.
 */
class GetAvailableAccountAlertsForCategorySingleUseCase(
    private val accountAlertRepository: AccountAlertRepository,
) : GetAvailableAccountAlertsForCategoryUseCase {
    /**
     * Null results, which mean loading, are dropped, so the flow emits nothing until alerts or a
     * failure arrive. A category with no matching alerts gives Success with an empty list.
     */
    override fun getAvailableAlertsFlow(accountId: AccountId, categoryId: String): Flow<GetAvailableAccountAlertsForCategoryResult> =
        accountAlertRepository.getAvailableAlerts(accountId).filterNotNull().map { result ->
            when (result) {
                is GetAvailableAccountAlertsResult.Success ->
                    GetAvailableAccountAlertsForCategoryResult.Success(result.alerts.filter { it.displayCategory == categoryId })
                GetAvailableAccountAlertsResult.Failure -> GetAvailableAccountAlertsForCategoryResult.Failure
            }
        }
}
