/*
 * Declares the institution link table's name and columns. DatabaseTable uses them to create the
 * table, adding the autoincrement _ID and a unique index on linkId.
 */
package com.welnemex.android.database.institutionlinks

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Links the institution offers. A row with ACCOUNT_IDS (comma-joined) is offered for those
 * accounts only; LAST_UPDATED tells the rows of the latest sync from stale ones.
 */
@Singleton
class InstitutionLinkTable @Inject constructor(schedulerProvider: SchedulerProvider) :
    DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    override val columns: Array<DatabaseColumn>
        get() = arrayOf(ID, TYPE, TITLE, DESCRIPTION, LAST_UPDATED, ACCOUNT_IDS)

    companion object {
        const val TABLE_NAME = "institutionLinks"

        // UNIQUE makes onCreate add the index institutionLinks_linkId_index, so two rows cannot
        // share a linkId.
        val ID = DatabaseColumn("linkId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val TYPE = DatabaseColumn("type", DatabaseColumnType.INTEGER)
        val TITLE = DatabaseColumn("title", DatabaseColumnType.STRING)
        val DESCRIPTION = DatabaseColumn("description", DatabaseColumnType.STRING)
        val LAST_UPDATED = DatabaseColumn("lastUpdated", DatabaseColumnType.INTEGER)
        val ACCOUNT_IDS = DatabaseColumn("accountIds", DatabaseColumnType.STRING)
    }
}
