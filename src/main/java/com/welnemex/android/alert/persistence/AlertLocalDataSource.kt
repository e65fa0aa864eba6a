package com.welnemex.android.alert.persistence

import com.welnemex.android.alert.model.Alert
import kotlinx.coroutines.flow.Flow

interface AlertLocalDataSource {
    /**
     * Emits the alerts that are neither expired nor waiting for deletion, newest first, on every
     * change to the alerts.
     */
    fun observeAlerts(): Flow<List<Alert>>

    /**
     * Emits the alert on every change, or null when there is none with [id] or it waits for
     * deletion.
     */
    fun observeAlert(id: String): Flow<Alert?>

    fun observeUnreadCount(): Flow<Int>

    /**
     * Emits the alerts whose read mark or deletion the server has not been told of yet.
     */
    fun observePendingChanges(): Flow<List<Alert>>

    /**
     * Replaces the synced alerts with [alerts]; alerts with a change not yet sent keep it.
     */
    suspend fun saveAlerts(alerts: List<Alert>)

    /**
     * Marks the alert read at [readAt] and leaves the change for the next sync to send.
     */
    suspend fun markAlertAsRead(id: String, readAt: Long)

    suspend fun markAlertsPendingDeletion(ids: List<String>)

    suspend fun markAlertSynced(id: String)

    suspend fun deleteAlert(id: String)
}
