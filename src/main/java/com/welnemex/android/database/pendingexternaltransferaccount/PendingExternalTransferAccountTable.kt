/*
 * Defines the table of pending external transfer accounts for the shared table framework: its name
 * and eight column definitions. The columns are JvmField constants that cursors and queries
 * reference directly. welnemexId is the only UNIQUE column, so it identifies one pending account.
 * The account type and the deposit verification status are kept as integers.
 */
package com.welnemex.android.database.pendingexternaltransferaccount

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/** Accounts at other institutions waiting for their micro-deposits to be verified; the expiration date is stored as text. */
@Singleton
class PendingExternalTransferAccountTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    /**
     * A new array on each access; the framework receives the columns in this order.
     */
    override val columns: Array<DatabaseColumn>
        get() = arrayOf(
            WELNEMEX_ID,
            NAME,
            MASKED_ACCOUNT_NUMBER,
            TYPE,
            INSTITUTION_NAME,
            ROUTING_NUMBER,
            DEPOSIT_VERIFICATION_STATUS,
            EXPIRATION_DATE,
        )

    companion object {
        const val TABLE_NAME = "pendingExternalTransferAccounts"

        @JvmField
        val WELNEMEX_ID = DatabaseColumn("welnemexId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)

        @JvmField
        val NAME = DatabaseColumn("name", DatabaseColumnType.STRING)

        // The account number is kept only in this masked form; no other column holds it.
        @JvmField
        val MASKED_ACCOUNT_NUMBER = DatabaseColumn("maskedAccountNumber", DatabaseColumnType.STRING)

        @JvmField
        val TYPE = DatabaseColumn("type", DatabaseColumnType.INTEGER)

        @JvmField
        val INSTITUTION_NAME = DatabaseColumn("institutionName", DatabaseColumnType.STRING)

        // Stored as text rather than an integer, so leading zeros in the routing number survive.
        @JvmField
        val ROUTING_NUMBER = DatabaseColumn("routingNumber", DatabaseColumnType.STRING)

        // An integer code; decoding it into a status is done outside this table.
        @JvmField
        val DEPOSIT_VERIFICATION_STATUS = DatabaseColumn("depositVerificationStatus", DatabaseColumnType.INTEGER)

        @JvmField
        val EXPIRATION_DATE = DatabaseColumn("expirationDate", DatabaseColumnType.STRING)
    }
}
