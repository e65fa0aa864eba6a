/*
 * Declares the external transfer accounts table: its name and six columns, the first of which is
 * unique. The column constants sit in the companion so other code can read and write rows by them,
 * and the injected SchedulerProvider goes to DatabaseTable.
 */
package com.welnemex.android.database.externaltransferaccount

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/** Verified accounts at other institutions that money can be moved to and from. */
@Singleton
class ExternalTransferAccountTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    override val columns: Array<DatabaseColumn>
        get() = arrayOf(
            WELNEMEX_ID,
            NAME,
            MASKED_ACCOUNT_NUMBER,
            TYPE,
            INSTITUTION_NAME,
            ROUTING_NUMBER,
        )

    companion object {
        const val TABLE_NAME = "externalTransferAccounts"

        @JvmField
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)

        @JvmField
        val NAME = DatabaseColumn("name", DatabaseColumnType.STRING)

        @JvmField
        val MASKED_ACCOUNT_NUMBER = DatabaseColumn("maskedAccountNumber", DatabaseColumnType.STRING)

        // The account type is stored as an integer code rather than as text.
        @JvmField
        val TYPE = DatabaseColumn("type", DatabaseColumnType.INTEGER)

        @JvmField
        val INSTITUTION_NAME = DatabaseColumn("institutionName", DatabaseColumnType.STRING)

        @JvmField
        val ROUTING_NUMBER = DatabaseColumn("routingNumber", DatabaseColumnType.STRING)
    }
}
