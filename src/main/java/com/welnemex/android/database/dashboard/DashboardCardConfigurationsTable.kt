/*
 * Declares the table of cards the user placed on the dashboard: each row pairs a card id with the
 * chosen size, stored as the size's enum name. Neither column is declared unique, so the schema
 * itself does not stop the same card id appearing twice.
 */
package com.welnemex.android.database.dashboard

import com.welnemex.android.database.framework.column.DatabaseColumn
import com.welnemex.android.database.framework.column.DatabaseColumnType
import com.welnemex.android.database.framework.table.DatabaseTable
import com.welnemex.android.utils.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The cards on the user's dashboard, one row each in dashboard order.
 */
@Singleton
class DashboardCardConfigurationsTable @Inject constructor(schedulerProvider: SchedulerProvider) : DatabaseTable(schedulerProvider) {
    override val name: String get() = NAME
    /**
     * Builds a new array on each read, unlike the available-cards table, which shares one
     * companion array.
     */
    override val columns: Array<DatabaseColumn> get() = arrayOf(CARD_ID, SIZE)

    companion object {
        const val NAME = "dashboard_card_configurations"
        val CARD_ID = DatabaseColumn("cardId", DatabaseColumnType.STRING)
        val SIZE = DatabaseColumn("size", DatabaseColumnType.STRING)
    }
}
