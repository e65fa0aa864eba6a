package com.welnemex.android.alert.persistence

import com.welnemex.android.alert.model.Alert
import kotlinx.coroutines.flow.Flow

/** The stored alerts of the signed-in user, with the read marks and deletions not yet synced. */
interface AlertDao {
    fun observeAlerts(): Flow<List<Alert>>

    fun observeAlert(id: String): Flow<Alert?>

    fun observeUnreadCount(): Flow<Int>

    fun observePendingChanges(): Flow<List<Alert>>

    fun saveAlerts(alerts: List<Alert>)

    fun markAlertAsRead(id: String, readAt: Long)

    fun markAlertsPendingDeletion(ids: List<String>)

    fun markAlertSynced(id: String)

    fun deleteAlert(id: String)
}
