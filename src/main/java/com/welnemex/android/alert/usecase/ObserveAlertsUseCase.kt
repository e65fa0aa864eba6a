/*
 * Exposes the local store's alert list and unread count as flows; nothing here touches the
 * network.
 */
package com.welnemex.android.alert.usecase

import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import kotlinx.coroutines.flow.Flow

class ObserveAlertsUseCase(private val alertLocalDataSource: AlertLocalDataSource) {
    fun observe(): Flow<List<Alert>> = alertLocalDataSource.observeAlerts()

    fun observeUnreadCount(): Flow<Int> = alertLocalDataSource.observeUnreadCount()
}
