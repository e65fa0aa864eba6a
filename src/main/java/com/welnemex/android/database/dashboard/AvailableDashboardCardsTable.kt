/*
 * Declares the schema of the table holding every dashboard card the institution offers: its name
 * and twelve typed columns, exposed through the name and columns overrides. The row mappers in
 * DashboardCardRows read and write through these same column objects, so renaming a column here
 * changes what those mappers store and expect.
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
 * The cards the institution offers for the dashboard. Plugin card fields are null for other cards.
 */
@Singleton
class AvailableDashboardCardsTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {
    override val name: String get() = NAME
    override val columns: Array<DatabaseColumn> get() = COLUMNS

    companion object {
        const val NAME = "available_dashboard_cards"
        /**
         * Unique, so the table keeps at most one row per card id.
         */
        val ID = DatabaseColumn("id", DatabaseColumnType.STRING, DatabaseColumnConfiguration.UNIQUE)
        val TYPE = DatabaseColumn("type", DatabaseColumnType.STRING)
        val TITLE = DatabaseColumn("title", DatabaseColumnType.STRING)
        val DESCRIPTION = DatabaseColumn("description", DatabaseColumnType.STRING)
        val DEFAULT_SIZE = DatabaseColumn("defaultSize", DatabaseColumnType.STRING)
        /** Size names joined by commas. */
        val AVAILABLE_SIZES = DatabaseColumn("availableSizes", DatabaseColumnType.STRING)
        /**
         * Holds a boolean as an integer; written only for plugin cards and read back with
         * getBoolean.
         */
        val ENABLED = DatabaseColumn("enabled", DatabaseColumnType.INTEGER)
        /**
         * Like the other plugin columns, written only for plugin cards, so standard and ad card
         * rows leave it unset.
         */
        val INITIAL_HEIGHT = DatabaseColumn("initialHeight", DatabaseColumnType.INTEGER)
        val ICON = DatabaseColumn("icon", DatabaseColumnType.STRING)
        val INSTITUTION_LINK_ID = DatabaseColumn("institutionLinkId", DatabaseColumnType.STRING)
        /**
         * The action label and its link id form one card action; a row with either of them null
         * reads back with no action.
         */
        val ACTION_LABEL = DatabaseColumn("actionLabel", DatabaseColumnType.STRING)
        val ACTION_INSTITUTION_LINK_ID = DatabaseColumn("actionInstitutionLinkId", DatabaseColumnType.STRING)
        /**
         * Shared by the columns override; a column left out of this array is not part of the
         * declared table.
         */
        val COLUMNS = arrayOf(
            ID, TYPE, TITLE, DESCRIPTION, DEFAULT_SIZE, AVAILABLE_SIZES, ENABLED, INITIAL_HEIGHT, ICON,
            INSTITUTION_LINK_ID, ACTION_LABEL, ACTION_INSTITUTION_LINK_ID,
        )
    }
}
