/*
 * The contract for a stream of one account's alerts filtered to a single category id.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId
import kotlinx.coroutines.flow.Flow

interface GetAvailableAccountAlertsForCategoryUseCase {
    fun getAvailableAlertsFlow(accountId: AccountId, categoryId: String): Flow<GetAvailableAccountAlertsForCategoryResult>
}
