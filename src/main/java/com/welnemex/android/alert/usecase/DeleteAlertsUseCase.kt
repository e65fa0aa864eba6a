/*
 * Only marks the alerts pending deletion locally; AlertsChangeProcessor deletes them on the server
 * later.
 */
package com.welnemex.android.alert.usecase

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.persistence.AlertLocalDataSource

class DeleteAlertsUseCase(
    val alertLocalDataSource: AlertLocalDataSource
) {

    suspend fun run(params: List<AlertId>) {
        alertLocalDataSource.markAlertsPendingDeletion(params.map { it.id })
    }
}
