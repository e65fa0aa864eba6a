package com.welnemex.android.database.institution

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/** The institutions of the user's accounts; at most one row is the primary institution. */
@Singleton
class InstitutionTable @Inject constructor(schedulerProvider: SchedulerProvider) :
    DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    override val columns: Array<DatabaseColumn>
        get() = arrayOf(WELNEMEX_ID, NAME, IS_PRIMARY, DETAILS)

    companion object {
        /** Also named in raw SQL, such as the accounts table's version 26 check. */
        const val TABLE_NAME = "institutions"

        @JvmField
        val WELNEMEX_ID = DatabaseColumn(
            "welnemexId",
            DatabaseColumnType.STRING,
            DatabaseColumnConfiguration.UNIQUE
        )

        @JvmField
        val NAME = DatabaseColumn("name", DatabaseColumnType.STRING)

        @JvmField
        val IS_PRIMARY = DatabaseColumn("isPrimary", DatabaseColumnType.INTEGER, "0")

        /** The primary institution's abilities, settings, messages and fees, as one JSON object. */
        @JvmField
        val DETAILS = DatabaseColumn("details", DatabaseColumnType.STRING)
    }
}
