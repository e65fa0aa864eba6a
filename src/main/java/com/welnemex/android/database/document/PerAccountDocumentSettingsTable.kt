/*
 * Declares the per-account document settings table: its name, and a column list made of an
 * account-id column plus the three settings columns taken from AllAccountsDocumentSettingsTable.
 * The injected SchedulerProvider is passed on to DatabaseTable.
 */
package com.welnemex.android.database.document

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's document settings of each account, one row an account; the settings columns are
 * named as in [AllAccountsDocumentSettingsTable], so one mapper reads both.
 */
@Singleton
class PerAccountDocumentSettingsTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    /**
     * The getter builds a new array on each read, with accountId first and then delivery method,
     * notification method and notification destination.
     */
    override val columns: Array<DatabaseColumn>
        get() = arrayOf(
            ACCOUNT_ID,
            AllAccountsDocumentSettingsTable.DELIVERY_METHOD,
            AllAccountsDocumentSettingsTable.NOTIFICATION_METHOD,
            AllAccountsDocumentSettingsTable.NOTIFICATION_DESTINATION,
        )

    companion object {
        const val TABLE_NAME = "perAccountDocumentSettings"

        @JvmField
        val ACCOUNT_ID = DatabaseColumn("accountId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
    }
}
