/*
 * Declares the deposit accounts table: a unique id per deposit account, its name, the rdc account
 * type and status as integer codes, and the id of the account it stands for. The columns are
 * JvmField, so Java code reads them as static fields of the class.
 */
package com.welnemex.android.database.deposit

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/** The accounts checks can be deposited to, with the account each one stands for. */
@Singleton
class DepositAccountTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    override val columns: Array<DatabaseColumn>
        get() = arrayOf(
            WELNEMEX_ID,
            NAME,
            RDC_ACCOUNT_TYPE,
            STATUS,
            ACCOUNT_ID,
        )

    companion object {
        const val TABLE_NAME = "depositAccounts"

        // Unique, so each deposit account id has one row.
        @JvmField
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)

        @JvmField
        val NAME = DatabaseColumn("name", DatabaseColumnType.STRING)

        @JvmField
        val RDC_ACCOUNT_TYPE = DatabaseColumn("rdcAccountType", DatabaseColumnType.INTEGER)

        @JvmField
        val STATUS = DatabaseColumn("status", DatabaseColumnType.INTEGER)

        // The property is ACCOUNT_ID, but the column stored in the table is named
        // accountWelnemexId.
        @JvmField
        val ACCOUNT_ID = DatabaseColumn("accountWelnemexId", DatabaseColumnType.STRING)
    }
}
