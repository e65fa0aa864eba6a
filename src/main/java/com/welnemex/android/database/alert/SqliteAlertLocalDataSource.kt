/*
 * Backs the alert local data source with AlertDao, forwarding each call with its arguments
 * unchanged and adding no logic, caching or threading of its own. Reads return the DAO's Flows,
 * which callers collect to follow changes; writes are suspend functions, so they must be called
 * from a coroutine.
 */
package com.welnemex.android.database.alert

import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.persistence.AlertDao
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import kotlinx.coroutines.flow.Flow

class SqliteAlertLocalDataSource(private val alertDao: AlertDao) : AlertLocalDataSource {
    override fun observeAlerts(): Flow<List<Alert>> = alertDao.observeAlerts()

    override fun observeAlert(id: String): Flow<Alert?> = alertDao.observeAlert(id)

    override fun observeUnreadCount(): Flow<Int> = alertDao.observeUnreadCount()

    override fun observePendingChanges(): Flow<List<Alert>> = alertDao.observePendingChanges()

    override suspend fun saveAlerts(alerts: List<Alert>) = alertDao.saveAlerts(alerts)

    override suspend fun markAlertAsRead(id: String, readAt: Long) = alertDao.markAlertAsRead(id, readAt)

    /**
     * All ids are handed over in one batch call, and an empty list goes to the DAO as it is.
     */
    override suspend fun markAlertsPendingDeletion(ids: List<String>) = alertDao.markAlertsPendingDeletion(ids)

    override suspend fun markAlertSynced(id: String) = alertDao.markAlertSynced(id)

    override suspend fun deleteAlert(id: String) = alertDao.deleteAlert(id)
}
