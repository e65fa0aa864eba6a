/*
 * Adapts a DashboardCardDao to the dashboard card data source. The DAO's read streams are
 * reactive-streams publishers turned into Flows with asFlow, and both saves hand the list or
 * configuration straight to the DAO's suspend calls.
 */
package com.welnemex.android.database.dashboard

import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.welnemex.android.dashboard.persistence.DashboardCardDao
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class SqliteDashboardCardLocalDataSource(private val dashboardCardDao: DashboardCardDao) : DashboardCardLocalDataSource {
    /**
     * asFlow is cold, so nothing subscribes to the DAO's publisher until the flow is collected,
     * and each collection subscribes anew.
     */
    override fun allAvailableDashboardCards(): Flow<List<DashboardCard>> = dashboardCardDao.allAvailableDashboardCards().asFlow()

    override fun userDashboardConfiguration(): Flow<DashboardConfiguration> = dashboardCardDao.userDashboardConfiguration().asFlow()

    override suspend fun saveAvailableDashboardCards(availableCards: List<DashboardCard>) =
        dashboardCardDao.saveAvailableDashboardCards(availableCards)

    override suspend fun saveUserDashboardConfiguration(configuration: DashboardConfiguration) =
        dashboardCardDao.saveUserDashboardConfiguration(configuration)
}
