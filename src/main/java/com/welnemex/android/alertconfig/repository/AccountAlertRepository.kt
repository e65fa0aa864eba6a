package com.welnemex.android.alertconfig.repository

import arrow.core.Either
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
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
    private val store = StoreBuilder.from(
        Fetcher.ofResult { accountId: AccountId ->
            availableAccountAlertsDataSource.getAccountAlerts(accountId).toFetcherResult()
        },
        memorySourceOfTruth<AccountId, AccountAlertsData>(),
    ).build()

    private fun stream(accountId: AccountId) = store.stream(StoreRequest.cached(accountId, refresh = true))

    fun getAvailableAlertCategories(accountId: AccountId): Flow<GetAvailableAccountAlertCategoriesResult> =
        AccountAlertCategoriesMappedFlow(stream(accountId))

    fun getAvailableAlerts(accountId: AccountId): Flow<GetAvailableAccountAlertsResult?> =
        AccountAlertsMappedFlow(stream(accountId))

    /**
     * The alert of the given type, from the kept alerts when there are some. Right(null) when the
     * account has no such alert.
     */
    suspend fun getAlert(accountId: AccountId, alertTypeId: String): Either<Throwable, Alert?> =
        Either.catch { store.get(accountId).alerts.firstOrNull { it.alertType.id == alertTypeId } }

    suspend fun updateAlert(
        accountId: AccountId,
        alertTypeId: String,
        channelSettings: AlertChannelSettings,
    ): Either<Throwable, Unit> =
        availableAccountAlertsDataSource.updateAccountAlert(accountId, alertTypeId, channelSettings).map {
            // The update stands even when the refresh fails; the next stream fetches again.
            Either.catch { store.fresh(accountId) }
            Unit
        }
}

internal fun <T : Any> Either<Throwable, T>.toFetcherResult(): FetcherResult<T> =
    fold({ FetcherResult.Error.Exception(it) }, { FetcherResult.Data(it) })
