/*
 * Declares the organizationSummary table as eleven string columns on the DatabaseTable base, which
 * receives the SchedulerProvider.
 */
package com.welnemex.android.database.organization

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/** The business organization the signed-in user acts for. */
@Singleton
class OrganizationSummaryTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    /**
     * Builds a new array on every read, so callers can't alter the table's column list through it.
     */
    override val columns: Array<DatabaseColumn>
        get() = arrayOf(
            ORGANIZATION_ID,
            ORGANIZATION_NAME,
            EMAIL,
            STREET_ADDRESS_1,
            STREET_ADDRESS_2,
            CITY,
            STATE,
            ZIP,
            PHONE,
            BRANCH,
            CUSTOMER_DESCRIPTION,
        )

    companion object {
        // A compile-time constant, so it can go straight into SQL string templates.
        const val TABLE_NAME = "organizationSummary"

        // @JvmField makes each column a plain static field for Java callers instead of a getter on
        // the companion.
        @JvmField
        val ORGANIZATION_ID = DatabaseColumn("organizationId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)

        @JvmField
        val ORGANIZATION_NAME = DatabaseColumn("organizationName", DatabaseColumnType.STRING)

        @JvmField
        val EMAIL = DatabaseColumn("email", DatabaseColumnType.STRING)

        @JvmField
        val STREET_ADDRESS_1 = DatabaseColumn("streetAddress1", DatabaseColumnType.STRING)

        @JvmField
        val STREET_ADDRESS_2 = DatabaseColumn("streetAddress2", DatabaseColumnType.STRING)

        @JvmField
        val CITY = DatabaseColumn("city", DatabaseColumnType.STRING)

        @JvmField
        val STATE = DatabaseColumn("state", DatabaseColumnType.STRING)

        @JvmField
        val ZIP = DatabaseColumn("zip", DatabaseColumnType.STRING)

        @JvmField
        val PHONE = DatabaseColumn("phone", DatabaseColumnType.STRING)

        @JvmField
        val BRANCH = DatabaseColumn("branch", DatabaseColumnType.STRING)

        @JvmField
        val CUSTOMER_DESCRIPTION = DatabaseColumn("customerDescription", DatabaseColumnType.STRING)
    }
}
