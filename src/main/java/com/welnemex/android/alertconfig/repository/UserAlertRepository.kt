package com.welnemex.android.alertconfig.repository

import arrow.core.Either
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import com.welnemex.android.alertconfig.model.Alert
import com.welnemex.android.alertconfig.model.AlertChannelSettings
import com.welnemex.android.alertconfig.usecase.AvailableUserAlertsDataSource
import kotlinx.coroutines.flow.Flow

/**
 * The user alerts of each user, kept as [AccountAlertRepository] keeps account alerts.
 */
class UserAlertRepository(
    private val availableUserAlertsDataSource: AvailableUserAlertsDataSource,
) {
    private val store = StoreBuilder.from(
        Fetcher.ofResult { userId: String -> availableUserAlertsDataSource.getUserAlerts(userId).toFetcherResult() },
        memorySourceOfTruth<String, List<Alert>>(),
    ).build()

    fun getUserAlerts(userId: String): Flow<GetAvailableUserAlertsResult> =
        UserAlertsMappedFlow(store.stream(StoreRequest.cached(userId, refresh = true)))

    suspend fun getUserAlert(userId: String, alertTypeId: String): Either<Throwable, Alert?> =
        Either.catch { store.get(userId).firstOrNull { it.alertType.id == alertTypeId } }

    suspend fun updateUserAlert(
        userId: String,
        alertTypeId: String,
        channelSettings: AlertChannelSettings,
    ): Either<Throwable, Unit> =
        availableUserAlertsDataSource.updateUserAlert(userId, alertTypeId, channelSettings).map {
            Either.catch { store.fresh(userId) }
            Unit
        }
}
