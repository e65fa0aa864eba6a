/*
 * The contract for a stream of an account's alert categories, each with its alerts.
 */
package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId
import kotlinx.coroutines.flow.Flow

interface GetAvailableAccountAlertCategoriesUseCase {
    fun getAvailableAlertCategories(accountId: AccountId): Flow<GetAvailableAccountAlertCategoriesResult>
}
