/*
 * Defines the SQLite table that holds travel notices: its name and four columns, a unique card id,
 * a comment, and start and end dates stored as integers. The column constants live in the
 * companion so other code can name the same columns when reading or writing rows.
 */
package com.welnemex.android.database.travelnotice

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/** DatabaseTable representation of the travel notices, one per card. */
@Singleton
class TravelNoticeTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {
    override val name: String
        get() = TABLE_NAME

    /**
     * arrayOf runs on each access, so every read returns a new array.
     */
    override val columns: Array<DatabaseColumn>
        get() = arrayOf(CARD_ID, COMMENT, START_DATE, END_DATE)

    companion object {
        /** Also written literally in SqliteTravelNoticeDao. */
        const val TABLE_NAME = "travelNotices"

        // UNIQUE means no two rows may share a card id.
        @JvmField
        val CARD_ID = DatabaseColumn("cardWelnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        // @JvmField exposes the column to Java as a static field on TravelNoticeTable, with no
        // Companion getter.
        @JvmField
        val COMMENT = DatabaseColumn("comment", DatabaseColumnType.STRING)
        /** Epoch milliseconds. */
        @JvmField
        val START_DATE = DatabaseColumn("startDate", DatabaseColumnType.INTEGER)
        // Stored as an INTEGER column, like START_DATE.
        @JvmField
        val END_DATE = DatabaseColumn("endDate", DatabaseColumnType.INTEGER)
    }
}
