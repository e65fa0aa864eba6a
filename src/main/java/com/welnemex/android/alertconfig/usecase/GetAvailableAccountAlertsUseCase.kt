package com.welnemex.android.alertconfig.usecase

import com.welnemex.android.account.model.AccountId
import kotlinx.coroutines.flow.Flow

interface GetAvailableAccountAlertsUseCase {
    /**
     * Null while the alerts are loading.
     */
    fun getAvailableAlerts(accountId: AccountId): Flow<GetAvailableAccountAlertsResult?>
}
