/*
 * Declares the user entitlements table: its name, four columns, and a table constraint that keeps
 * each combination of user, group and entitlement unique. The columns are companion constants so
 * other code can name them in queries, and the injected SchedulerProvider goes to DatabaseTable.
 */
package com.welnemex.android.database.entitlements

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The entitlements an organization grants one of its users: one row a user and entitlement,
 * under the entitlement group it belongs to.
 */
@Singleton
class UserEntitlementsTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {

    override val name: String
        get() = TABLE_NAME

    override val columns: Array<DatabaseColumn>
        get() = arrayOf(USER_ID, GROUP_NAME, ENTITLEMENT_NAME, ENABLED)

    /**
     * Because the key is composite, one entitlement name may repeat across groups or users but
     * only once per user and group. For example, user A can have entitlement E in group G1 and in
     * group G2, but not E in G1 twice.
     */
    override fun getConstraints(): Array<String> =
        arrayOf("UNIQUE (${USER_ID.columnName}, ${GROUP_NAME.columnName}, ${ENTITLEMENT_NAME.columnName})")

    companion object {
        const val TABLE_NAME = "userEntitlements"

        @JvmField
        val USER_ID = DatabaseColumn("userId", DatabaseColumnType.STRING, DatabaseColumnConfiguration.INDEXED)

        @JvmField
        val GROUP_NAME = DatabaseColumn("groupName", DatabaseColumnType.STRING)

        @JvmField
        val ENTITLEMENT_NAME = DatabaseColumn("entitlementName", DatabaseColumnType.STRING)

        @JvmField
        val ENABLED = DatabaseColumn("enabled", DatabaseColumnType.INTEGER)
    }
}
