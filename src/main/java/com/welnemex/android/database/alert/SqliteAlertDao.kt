/*
 * Stores alerts in an SQLite table and tracks local changes that still await syncing. Each row's
 * sync status is stored as an AlertSyncStatus ordinal: markAlertAsRead sets UPDATED,
 * markAlertsPendingDeletion sets PENDING_DELETION, and markAlertSynced sets NONE.
 * observePendingChanges lists the rows that are not NONE. saveAlerts merges a server list without
 * touching pending rows, and each write method calls the table's notifyContentsChanged after its
 * changes.
 */
package com.welnemex.android.database.alert

import android.database.Cursor
import com.welnemex.android.alert.model.Alert
import com.welnemex.android.alert.model.AlertSyncStatus
import com.welnemex.android.alert.persistence.AlertDao
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.database.framework.util.getLong
import com.welnemex.android.database.framework.util.getNullableString
import com.welnemex.android.database.framework.util.getString
import com.welnemex.android.utils.DateUtil
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SqliteAlertDao @Inject constructor(
    private val databaseManager: AndroidDatabaseManager,
    private val alertTable: AlertTable,
    private val currentTime: DateUtil.CurrentTimeProvider,
) : AlertDao {
    private val database: AndroidDatabase
        get() = databaseManager.database

    /** Alerts that are shown: not waiting for deletion and not expired. */
    private val shown =
        "${AlertTable.SYNC_STATUS} != ? AND (${AlertTable.EXPIRATION_DATE} IS NULL OR ${AlertTable.EXPIRATION_DATE} = 0 OR ${AlertTable.EXPIRATION_DATE} > ?)"

    /**
     * Builds the bind values in the order shown's placeholders need: the PENDING_DELETION ordinal,
     * then the current time. As a function it reads the time per query. With now at 1000, an alert
     * expiring at 999 is hidden, while one at 0 or 1001 is shown.
     */
    private fun shownArgs() = arrayOf(AlertSyncStatus.PENDING_DELETION.ordinal.toString(), currentTime.currentTime().toString())

    /**
     * Newest DATE first. generateSequence steps the cursor until moveToNext is false, and use
     * closes the cursor even if mapping throws.
     */
    override fun observeAlerts(): Flow<List<Alert>> = alertTable.flowingRead {
        database.query(AlertTable.TABLE_NAME, alertTable.columns, shown, shownArgs(), null, null, "${AlertTable.DATE} DESC")
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.toAlert() else null }.toList() }
    }

    /**
     * Only PENDING_DELETION is excluded, not expiry, so an expired alert can still be fetched by
     * id; no matching row yields null.
     */
    override fun observeAlert(id: String): Flow<Alert?> = alertTable.flowingRead {
        database.query(
            AlertTable.TABLE_NAME, alertTable.columns, "${AlertTable.WELNEMEX_ID} = ? AND ${AlertTable.SYNC_STATUS} != ?",
            arrayOf(id, AlertSyncStatus.PENDING_DELETION.ordinal.toString()), null, null, null,
        ).use { if (it.moveToFirst()) it.toAlert() else null }
    }

    override fun observeUnreadCount(): Flow<Int> = alertTable.flowingRead {
        // shown comes after READ = 0 so that its placeholders line up with shownArgs. COUNT(*)
        // returns one row, so the 0 fallback only covers a cursor with none.
        database.rawQuery(
            "SELECT COUNT(*) FROM ${AlertTable.TABLE_NAME} WHERE ${AlertTable.READ} = 0 AND $shown",
            shownArgs(),
        ).use { if (it.moveToFirst()) it.getInt(0) else 0 }
    }

    override fun observePendingChanges(): Flow<List<Alert>> = alertTable.flowingRead {
        // Selects every row that is not NONE, including expired and pending-deletion ones, oldest
        // first by the timestamp that the marking call wrote.
        database.query(
            AlertTable.TABLE_NAME, alertTable.columns, "${AlertTable.SYNC_STATUS} != ?",
            arrayOf(AlertSyncStatus.NONE.ordinal.toString()), null, null, "${AlertTable.SYNC_TIMESTAMP} ASC",
        ).use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.toAlert() else null }.toList() }
    }

    /**
     * Alerts the server no longer lists are removed, unless a local change still waits to be sent;
     * such alerts also keep their local read mark.
     */
    override fun saveAlerts(alerts: List<Alert>) {
        // Ids with any unsynced local change, read before anything is deleted or written.
        val pending = database.query(
            AlertTable.TABLE_NAME, arrayOf(AlertTable.WELNEMEX_ID), "${AlertTable.SYNC_STATUS} != ?",
            arrayOf(AlertSyncStatus.NONE.ordinal.toString()), null, null, null,
        ).use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(AlertTable.WELNEMEX_ID) else null }.toSet() }
        val ids = alerts.map { it.id }.toSet()
        // One delete per stale id. Example: with A, B and C stored, C pending, and a server list
        // of only A, B alone is removed.
        database.query(AlertTable.TABLE_NAME, arrayOf(AlertTable.WELNEMEX_ID), null, null, null, null, null)
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(AlertTable.WELNEMEX_ID) else null }.toList() }
            .filter { it !in ids && it !in pending }
            .forEach { database.delete(AlertTable.TABLE_NAME, "${AlertTable.WELNEMEX_ID} = ?", arrayOf(it)) }
        // Pending rows keep every stored column until markAlertSynced resets their status; all
        // other alerts are updated or inserted by id.
        alerts.filter { it.id !in pending }.forEach { alert ->
            database.updateOrInsertByWelnemexId(AlertTable.TABLE_NAME, alert.toContentValues(), alert.id, AlertTable.WELNEMEX_ID.name)
        }
        alertTable.notifyContentsChanged()
    }

    override fun markAlertAsRead(id: String, readAt: Long) {
        // READ = 0 makes a repeat call change nothing, so the first readAt stays as the sync
        // timestamp and an already read alert is not marked UPDATED again.
        database.execSQL(
            "UPDATE ${AlertTable.TABLE_NAME} SET ${AlertTable.READ} = 1, ${AlertTable.SYNC_STATUS} = ?, ${AlertTable.SYNC_TIMESTAMP} = ? " +
                "WHERE ${AlertTable.WELNEMEX_ID} = ? AND ${AlertTable.READ} = 0",
            arrayOf(AlertSyncStatus.UPDATED.ordinal, readAt, id),
        )
        alertTable.notifyContentsChanged()
    }

    override fun markAlertsPendingDeletion(ids: List<String>) {
        // One UPDATE per id, with the time read per id; an id with no row changes nothing.
        ids.forEach { id ->
            database.execSQL(
                "UPDATE ${AlertTable.TABLE_NAME} SET ${AlertTable.SYNC_STATUS} = ?, ${AlertTable.SYNC_TIMESTAMP} = ? " +
                    "WHERE ${AlertTable.WELNEMEX_ID} = ?",
                arrayOf(AlertSyncStatus.PENDING_DELETION.ordinal, currentTime.currentTime(), id),
            )
        }
        alertTable.notifyContentsChanged()
    }

    override fun markAlertSynced(id: String) {
        // Only the status resets; the sync timestamp keeps the value the marking call wrote.
        database.execSQL(
            "UPDATE ${AlertTable.TABLE_NAME} SET ${AlertTable.SYNC_STATUS} = ? WHERE ${AlertTable.WELNEMEX_ID} = ?",
            arrayOf(AlertSyncStatus.NONE.ordinal, id),
        )
        alertTable.notifyContentsChanged()
    }

    override fun deleteAlert(id: String) {
        database.delete(AlertTable.TABLE_NAME, "${AlertTable.WELNEMEX_ID} = ?", arrayOf(id))
        alertTable.notifyContentsChanged()
    }

    /**
     * A NULL message becomes an empty string. syncStatus indexes values() by the stored ordinal,
     * so the constants' order must not change, and a number past the last index throws.
     */
    private fun Cursor.toAlert() = Alert(
        id = getString(AlertTable.WELNEMEX_ID),
        name = getString(AlertTable.NAME),
        message = getNullableString(AlertTable.MESSAGE).orEmpty(),
        date = getLong(AlertTable.DATE),
        expirationDate = getLong(AlertTable.EXPIRATION_DATE),
        alertType = getNullableString(AlertTable.ALERT_TYPE),
        read = getLong(AlertTable.READ) == 1L,
        deepLink = getNullableString(AlertTable.DEEP_LINK),
        syncStatus = AlertSyncStatus.values()[getLong(AlertTable.SYNC_STATUS).toInt()],
    )

    /**
     * Writes the columns toAlert reads, with READ as 1 or 0 and SYNC_STATUS as the ordinal, the
     * forms the queries above compare against.
     */
    private fun Alert.toContentValues() = DatabaseColumnContentValues().apply {
        put(AlertTable.WELNEMEX_ID.name, id)
        put(AlertTable.NAME.name, name)
        put(AlertTable.MESSAGE.name, message)
        put(AlertTable.DATE.name, date)
        put(AlertTable.EXPIRATION_DATE.name, expirationDate)
        put(AlertTable.ALERT_TYPE.name, alertType)
        put(AlertTable.READ.name, if (read) 1 else 0)
        put(AlertTable.DEEP_LINK.name, deepLink)
        put(AlertTable.SYNC_STATUS.name, syncStatus.ordinal)
    }
}
