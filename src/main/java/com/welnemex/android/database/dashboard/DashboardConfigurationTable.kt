/*
 * Declares the table of dashboard-wide settings: a unique id, the account mode as the integer from
 * DashboardAccountMode.toInt, and two more values kept as integers. Because that integer is the
 * enum's position, the stored mode follows the enum's declaration order.
 */
package com.welnemex.android.database.dashboard

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnConfiguration
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One row of settings for the whole dashboard.
 */
@Singleton
class DashboardConfigurationTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {
    override val name: String get() = NAME
    override val columns: Array<DatabaseColumn> get() = arrayOf(ID, ACCOUNT_MODE, SHIFT_LAST_POSITION_RIGHT, IS_NOT_DEFAULT_CONFIG)

    companion object {
        const val NAME = "dashboard_configuration"
        // Unique, so each id has at most one row.
        val ID = DatabaseColumn("id", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        // Read back with toDashboardAccountMode, which throws for a number outside the enum's
        // range.
        val ACCOUNT_MODE = DatabaseColumn("accountMode", DatabaseColumnType.INTEGER)
        val SHIFT_LAST_POSITION_RIGHT = DatabaseColumn("shiftLastPositionRight", DatabaseColumnType.INTEGER)
        val IS_NOT_DEFAULT_CONFIG = DatabaseColumn("isNotDefaultConfig", DatabaseColumnType.INTEGER)
    }
}
