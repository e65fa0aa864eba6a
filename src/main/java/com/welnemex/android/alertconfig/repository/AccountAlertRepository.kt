package com.welnemex.android.alertconfig.repository

import arrow.core.Either
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.model.AlertChannelSettings
import com.welnemex.android.alertconfig.usecase.AvailableAccountAlertsDataSource
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertCategoriesResult
import com.welnemex.android.alertconfig.usecase.GetAvailableAccountAlertsResult
import kotlinx.coroutines.flow.Flow

/**
 * The available alerts of each account, fetched once and kept while the app runs. A stream asks
 * the server again, and an update fetches the account's alerts anew so open lists show it.
 */
class AccountAlertRepository(
    private val availableAccountAlertsDataSource: AvailableAccountAlertsDataSource,
) {
    private val store = KeptValues { accountId: AccountId -> availableAccountAlertsDataSource.getAccountAlerts(accountId) }

    private fun stream(accountId: AccountId) = store.stream(accountId)

    fun getAvailableAlertCategories(accountId: AccountId): Flow<GetAvailableAccountAlertCategoriesResult> =
        AccountAlertCategoriesMappedFlow(stream(accountId))

    fun getAvailableAlerts(accountId: AccountId): Flow<GetAvailableAccountAlertsResult?> =
        AccountAlertsMappedFlow(stream(accountId))

    /**
     * The alert of the given type, from the kept alerts when there are some. Right(null) when the
     * account has no such alert.
     */
    suspend fun getAlert(accountId: AccountId, alertTypeId: String): Either<Throwable, Alert?> =
        store.get(accountId).map { data -> data.alerts.firstOrNull { it.alertType.id == alertTypeId } }

    suspend fun updateAlert(
        accountId: AccountId,
        alertTypeId: String,
        channelSettings: AlertChannelSettings,
    ): Either<Throwable, Unit> =
        availableAccountAlertsDataSource.updateAccountAlert(accountId, alertTypeId, channelSettings).map {
            // The update stands even when the refresh fails; the next stream fetches again.
            store.fresh(accountId)
            Unit
        }
}
