/*
 * Keeps one AchEntitlements record in a single table row selected by a fixed id. Writes go through
 * updateOrInsert on that row, and observeAchEntitlements wraps a query for the same row in
 * flowingRead, returning null when the row is absent.
 */
package com.welnemex.android.database.ach

import com.welnemex.android.ach.model.AchEntitlements
import com.welnemex.android.ach.persistence.AchEntitlementsLocalDataSource
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.flowingRead
import kotlinx.coroutines.flow.Flow

class SqliteAchEntitlementsLocalDataSource(
    private val databaseManager: AndroidDatabaseManager,
    private val table: AchEntitlementsTable
) : AchEntitlementsLocalDataSource {

    companion object {
        /**
         * Every read and write selects the row with this id, so this class only ever works with
         * that single row.
         */
        const val ENTITLEMENTS_ID = "entitlements"
    }

    override suspend fun setAchEntitlements(achEntitlements: AchEntitlements) {
        databaseManager.database.apply {
            updateOrInsert(
                table.name,
                achEntitlements.toContentValues(),
                "${AchEntitlementsTable.ID} = ?",
                arrayOf(ENTITLEMENTS_ID)
            )
        }
    }

    override fun observeAchEntitlements(): Flow<AchEntitlements?> =
        table.flowingRead {
            databaseManager.database.query(
                table.name,
                table.columns,
                "${AchEntitlementsTable.ID} = ?",
                arrayOf(ENTITLEMENTS_ID),
                null,
                null,
                null
            )
                .use {
                    // Stays null when the cursor is empty, so the read yields null until
                    // entitlements have been set.
                    var results: AchEntitlements? = null
                    if (it.moveToFirst()) {
                        do {
                            // The check tests the cursor's total count rather than the current
                            // row, so two matching rows throw IllegalStateException on the first
                            // pass.
                            check(it.count <= 1) {
                                "Cannot convert multiple rows to single item."
                            }
                            results = it.toAchEntitlements()
                        } while (it.moveToNext())
                    }
                    results
                }
        }
}
