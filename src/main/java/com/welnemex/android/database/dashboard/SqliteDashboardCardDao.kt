/*
 * Reads and writes the dashboard's card catalogue and the user's dashboard layout across three
 * tables, and returns each read as a Flowable built by the framework observingRead helper. The
 * catalogue holds one row per card, keyed by card id. The layout is an ordered list of card
 * configuration rows plus a single metadata row under a fixed id. Each write runs in one
 * transaction, and each read closes its cursors before it returns the value it built.
 */
package com.welnemex.android.database.dashboard

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.welnemex.android.dashboard.model.DashboardAccountMode
import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.welnemex.android.dashboard.persistence.DashboardCardDao
import com.welnemex.android.database.framework.AndroidDatabase
import com.welnemex.android.database.framework.AndroidDatabaseManager
import com.welnemex.android.database.framework.column.DatabaseColumnContentValues
import com.welnemex.android.database.framework.table.observingRead
import com.welnemex.android.database.framework.util.deleteWhereNotInList
import com.welnemex.android.database.framework.util.getBoolean
import com.welnemex.android.database.framework.util.getInt
import io.reactivex.Flowable

internal class SqliteDashboardCardDao(
    private val databaseManager: AndroidDatabaseManager,
    private val availableCardsTable: AvailableDashboardCardsTable,
    private val cardConfigurationsTable: DashboardCardConfigurationsTable,
    private val dashboardConfigurationTable: DashboardConfigurationTable
) : DashboardCardDao {

    private val database: AndroidDatabase
        get() = databaseManager.database

    /**
     * Every read in this class registers the same three tables with the framework helper,
     * whichever tables the read lambda actually queries.
     */
    private fun <T : Any> observingRead(read: () -> T?): Flowable<T> {
        return observingRead(setOf(availableCardsTable, cardConfigurationsTable, dashboardConfigurationTable), read)
    }

    override fun allAvailableDashboardCards(): Flowable<List<DashboardCard>> {
        return observingRead {
            @Suppress("DEPRECATION")
            database.query(availableCardsTable.name, availableCardsTable.columns, null, null, null, null, null).use { cursor ->
                generateSequence {
                    // The sequence yields the same cursor, advanced one row per step, and ends at
                    // the first false moveToNext. Because the sequence is lazy, toList must stay
                    // inside use, or mapping would run on a closed cursor.
                    if (cursor.moveToNext()) { cursor } else { null }
                }.map { it.toDashboardCard() }.toList()
            }
        }
    }

    override fun userDashboardConfiguration(): Flowable<DashboardConfiguration> {
        return observingRead {
            // Ordering by rowid ASC returns the cards in the order that
            // saveUserDashboardConfiguration inserted them, because that method clears the table
            // and then inserts the list front to back.
            @Suppress("DEPRECATION")
            val dashboardCardConfigurations = database.query(
                cardConfigurationsTable.name,
                cardConfigurationsTable.columns,
                null,
                null,
                null,
                null,
                "rowid ASC"
            ).use { cursor ->
                generateSequence {
                    if (cursor.moveToNext()) { cursor } else { null }
                }.map { it.toDashboardCardConfiguration() }.toList()
            }

            @Suppress("DEPRECATION") val cursor = database.query(
                dashboardConfigurationTable.name,
                dashboardConfigurationTable.columns,
                "${DashboardConfigurationTable.ID} = ?",
                arrayOf(DASHBOARD_CONFIGURATION_ID),
                null,
                null,
                null
            )
            val storedConfiguration = Option.fromNullable(cursor.use {
                var configuration: DashboardConfiguration? = null
                if (it.moveToFirst()) {
                    do {
                        // If a second row shares the fixed id, the read fails instead of picking
                        // one of them. With exactly one row, the loop body runs once.
                        if (it.count > 1) {
                            throw IllegalStateException("Cannot convert multiple rows to single item.")
                        }
                        // The stored flag is inverted: a stored IS_NOT_DEFAULT_CONFIG of true
                        // gives isDefaultConfig false.
                        configuration = DashboardConfiguration(
                            cards = dashboardCardConfigurations,
                            accountMode = it.getInt(DashboardConfigurationTable.ACCOUNT_MODE).toDashboardAccountMode(),
                            shiftLastPositionRight = it.getBoolean(DashboardConfigurationTable.SHIFT_LAST_POSITION_RIGHT),
                            isDefaultConfig = !it.getBoolean(DashboardConfigurationTable.IS_NOT_DEFAULT_CONFIG)
                        )
                    } while (it.moveToNext())
                }
                configuration
            })
            // With no metadata row, the stored cards are still returned, wrapped in defaults: AUTO
            // account mode, no right shift and isDefaultConfig true.
            when (storedConfiguration) {
                is None -> DashboardConfiguration(
                    cards = dashboardCardConfigurations,
                    accountMode = DashboardAccountMode.AUTO,
                    shiftLastPositionRight = false,
                    isDefaultConfig = true
                )
                is Some -> storedConfiguration.value
            }
        }
    }

    override fun saveAvailableDashboardCards(availableCards: List<DashboardCard>) {
        val transactionDatabase = database
        try {
            transactionDatabase.beginTransaction()
            // Cards whose id is absent from the new list are removed first. Each listed card is
            // then updated or inserted by id, so the table ends up matching the list.
            database.deleteWhereNotInList(
                availableCardsTable.name,
                AvailableDashboardCardsTable.ID,
                availableCards.map { it.id.id }
            )
            availableCards.forEach {
                database.updateOrInsert(
                    availableCardsTable.name,
                    it.toContentValues(),
                    "${AvailableDashboardCardsTable.ID} = ?",
                    arrayOf(it.id.id)
                )
            }
            // This line is reached only when every step has completed, and endTransaction in
            // finally closes the transaction even if a step throws.
            transactionDatabase.setTransactionSuccessful()
        } finally {
            transactionDatabase.endTransaction()
        }
    }

    override fun saveUserDashboardConfiguration(configuration: DashboardConfiguration) {
        val transactionDatabase = database
        try {
            transactionDatabase.beginTransaction()
            // The where clause "1" matches every row, so the old card list is cleared before the
            // new list is inserted.
            database.delete(cardConfigurationsTable.name, "1", null)
            configuration.cards.forEach { database.insert(cardConfigurationsTable.name, null, it.toContentValues()) }
            database.updateOrInsert(
                dashboardConfigurationTable.name,
                DatabaseColumnContentValues().apply {
                    put(DashboardConfigurationTable.ID, DASHBOARD_CONFIGURATION_ID)
                    put(DashboardConfigurationTable.ACCOUNT_MODE, configuration.accountMode.toInt())
                    put(DashboardConfigurationTable.SHIFT_LAST_POSITION_RIGHT, configuration.shiftLastPositionRight)
                    // The flag is stored inverted, so isDefaultConfig true writes false.
                    put(DashboardConfigurationTable.IS_NOT_DEFAULT_CONFIG, configuration.isDefaultConfig.not())
                },
                "${DashboardConfigurationTable.ID} = ?",
                arrayOf(DASHBOARD_CONFIGURATION_ID)
            )
            transactionDatabase.setTransactionSuccessful()
        } finally {
            transactionDatabase.endTransaction()
        }
    }

    companion object {
        /*
         The dashboard configuration table holds a single row of metadata about the
         dashboard configuration, identified by this id.
         */
        private const val DASHBOARD_CONFIGURATION_ID = "dashboard-configuration"
    }
}
