/*
 * Declares the nouns table for the DatabaseTable framework: its name, sixteen column definitions
 * and the ordered array given to the base class as columns. The mappers in NounMappers.kt write
 * and read these columns, so a column added here needs matching changes there before it is filled
 * or read.
 */
package com.welnemex.android.database.conversation

import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Nouns (accounts, transactions, payments) shared in conversations; welnemexId is the element id.
 */
@Singleton
class NounTable @Inject constructor(
    schedulerProvider: SchedulerProvider
) : DatabaseTable(schedulerProvider) {

    override val name: String = NAME
    override val columns: Array<DatabaseColumn> = COLUMNS

    /**
     * The table is created whole from COLUMNS; no schema version changes it yet.
     */
    override fun upgradeDatabase(database: AndroidDatabase, newVersion: Int) {
    }

    companion object {
        const val NAME = "nouns"
        /**
         * UNIQUE allows at most one row per noun element id.
         */
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val CONVERSATION_ID = DatabaseColumn("conversationId", DatabaseColumnType.STRING)
        val AUTHOR_ID = DatabaseColumn("authorId", DatabaseColumnType.STRING)
        /**
         * Holds the value from DatabaseValueUtil.asDatabaseLongValue and is read back with
         * getInstantFromLong.
         */
        val TIMESTAMP = DatabaseColumn("timestamp", DatabaseColumnType.INTEGER)
        /**
         * 1 for an outgoing noun and 0 for an incoming one.
         */
        val IS_OUTGOING = DatabaseColumn("isOutgoing", DatabaseColumnType.INTEGER)
        val SOURCE = DatabaseColumn("source", DatabaseColumnType.STRING)
        val TYPE = DatabaseColumn("type", DatabaseColumnType.STRING)
        val REFERENCE_ID = DatabaseColumn("referenceId", DatabaseColumnType.STRING)
        val TITLE = DatabaseColumn("title", DatabaseColumnType.STRING)
        /**
         * DETAILS and DESCRIPTION may be null, which stands for an empty Option.
         */
        val DETAILS = DatabaseColumn("details", DatabaseColumnType.STRING)
        /**
         * Holds unit, string or transaction; the reader treats any other value as unit.
         */
        val AMOUNT_TYPE = DatabaseColumn("amountType", DatabaseColumnType.STRING)
        /**
         * Kept as text rather than a number, so a transaction amount keeps its exact BigDecimal
         * digits.
         */
        val AMOUNT = DatabaseColumn("amount", DatabaseColumnType.STRING)
        /**
         * ACCOUNT_TYPE and PENDING are written only for transaction amounts.
         */
        val ACCOUNT_TYPE = DatabaseColumn("accountType", DatabaseColumnType.STRING)
        val PENDING = DatabaseColumn("pending", DatabaseColumnType.INTEGER)
        val DESCRIPTION = DatabaseColumn("description", DatabaseColumnType.STRING)
        val STATUS = DatabaseColumn("status", DatabaseColumnType.INTEGER)

        val COLUMNS = arrayOf(
            WELNEMEX_ID,
            CONVERSATION_ID,
            AUTHOR_ID,
            TIMESTAMP,
            IS_OUTGOING,
            SOURCE,
            TYPE,
            REFERENCE_ID,
            TITLE,
            DETAILS,
            AMOUNT_TYPE,
            AMOUNT,
            ACCOUNT_TYPE,
            PENDING,
            DESCRIPTION,
            STATUS
        )
    }
}
