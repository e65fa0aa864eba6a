/*
 * Marks the alert read locally, using the provider's current time. AlertsChangeProcessor sends the
 * change to the server later.
 */
package com.welnemex.android.alert.usecase

import com.welnemex.android.alert.model.AlertId
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.utils.DateUtil

class MarkAlertAsReadUseCase(
    val alertLocalDataSource: AlertLocalDataSource,
    val currentTimeProvider: DateUtil.CurrentTimeProvider
) {

    suspend fun run(params: AlertId) {
        alertLocalDataSource.markAlertAsRead(params.id, currentTimeProvider.currentTime())
    }
}
