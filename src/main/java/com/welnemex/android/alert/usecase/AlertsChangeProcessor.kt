/*
 * Watches the local store's pending changes and handles each batch one alert at a time for the
 * current user. A read mark that the server accepts is cleared locally. A deletion that the server
 * accepts removes the alert locally. A Left leaves the alert pending.
 */
package com.welnemex.android.alert.usecase

import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.model.AlertSyncStatus
import com.welnemex.android.alert.network.AlertNetworkService
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.changeprocessor.ChangeProcessor
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import kotlinx.coroutines.flow.Flow

/**
 * Sends the alerts read or deleted on this device to the server. A change stays pending when the
 * server refuses it, and goes again with the next change.
 */
class AlertsChangeProcessor(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val alertNetworkService: AlertNetworkService,
    private val alertLocalDataSource: AlertLocalDataSource,
) : ChangeProcessor<Alert> {

    override fun observeChanges(): Flow<List<Alert>> = alertLocalDataSource.observePendingChanges()

    override suspend fun processChanges(changes: List<Alert>) {
        val user = requireCurrentUserUseCase.run()
        // Changes go out one after another in list order, and one failure doesn't stop the rest.
        changes.forEach { alert ->
            when (alert.syncStatus) {
                // Arrow's map runs only on a Right, so markAlertSynced is skipped when the server
                // refuses the change.
                AlertSyncStatus.UPDATED -> alertNetworkService.markAlertAsRead(user.welnemexId, alert.id)
                    .map { alertLocalDataSource.markAlertSynced(alert.id) }
                // A 404 also comes back as a Right from KtorAlertNetworkService, so the local row
                // is removed then too.
                AlertSyncStatus.PENDING_DELETION -> alertNetworkService.deleteAlert(user.welnemexId, alert.id)
                    .map { alertLocalDataSource.deleteAlert(alert.id) }
                AlertSyncStatus.NONE -> Unit
            }
        }
    }
}
