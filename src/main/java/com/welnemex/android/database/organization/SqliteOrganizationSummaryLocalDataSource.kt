/*
 * Reads and writes organization summaries in the organization summary table, using the database
 * held by the manager. It offers a one-shot lookup by organization id, an insert-or-update keyed
 * on that id, and an observing read. The observing read runs the same lookup inside the table's
 * flowingRead. Both reads return null when no row matches and throw when more than one row
 * matches.
 */
package com.welnemex.android.database.organization

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.table.flowingRead
import com.welnemex.android.organization.model.OrganizationSummary
import com.welnemex.android.organization.persistence.OrganizationSummaryLocalDataSource
import com.welnemex.android.user.model.OrganizationId

class SqliteOrganizationSummaryLocalDataSource(
    private val databaseManager: AndroidDatabaseManager,
    private val organizationSummaryTable: OrganizationSummaryTable
) : OrganizationSummaryLocalDataSource {

    /**
     * Fetched from the manager on every access rather than cached in this class.
     */
    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * The id is passed as a bound selection argument, not spliced into the SQL.
     */
    override suspend fun getOrganizationSummary(organizationId: OrganizationId): OrganizationSummary? {
        val cursor = database.query(
            table = organizationSummaryTable.name,
            columns = organizationSummaryTable.columns,
            selection = "${OrganizationSummaryTable.ORGANIZATION_ID} = ?",
            selectionArgs = arrayOf(organizationId.id),
            groupBy = null,
            having = null,
            orderBy = null
        )
        // use closes the cursor even when the multiple-row check below throws.
        return cursor.use { cursor ->
            var rtn: OrganizationSummary? = null
            if (cursor.moveToFirst()) {
                do {
                    // count is the total number of rows, not the current position. With two
                    // matching rows the check fails on the first pass; with one row the loop runs
                    // once; with zero rows moveToFirst is false and null is returned.
                    if (cursor.count > 1) throw IllegalStateException("Cannot convert multiple rows to single item.")
                    rtn = cursor.toOrganizationSummary()
                } while (cursor.moveToNext())
            }
            rtn
        }
    }

    /**
     * Selects the target row with the summary's own id, the same condition the two reads use.
     */
    override suspend fun setOrganizationSummary(organizationSummary: OrganizationSummary) {
        database.updateOrInsert(
            table = organizationSummaryTable.name,
            value = organizationSummary.toContentValues(),
            where = "${OrganizationSummaryTable.ORGANIZATION_ID} = ?",
            selectionArgs = arrayOf(organizationSummary.id.id)
        )
    }

    /**
     * Repeats the query and row rules of getOrganizationSummary, so a change to one must be copied
     * to the other.
     */
    override fun observeOrganizationSummary(organizationId: OrganizationId) =
        organizationSummaryTable.flowingRead {
            val cursor = database.query(
                table = organizationSummaryTable.name,
                columns = organizationSummaryTable.columns,
                selection = "${OrganizationSummaryTable.ORGANIZATION_ID} = ?",
                selectionArgs = arrayOf(organizationId.id),
                groupBy = null,
                having = null,
                orderBy = null
            )
            cursor.use { cursor ->
                var rtn: OrganizationSummary? = null
                if (cursor.moveToFirst()) {
                    do {
                        // Same rule as the one-shot read: more than one matching row throws
                        // instead of picking one.
                        if (cursor.count > 1) throw IllegalStateException("Cannot convert multiple rows to single item.")
                        rtn = cursor.toOrganizationSummary()
                    } while (cursor.moveToNext())
                }
                rtn
            }
        }
}
