/*
 * Coroutine form of the dashboard storage contract: Flow streams of the available cards and of the
 * user's configuration, with suspend saves that must be called from a coroutine or another suspend
 * function.
 */
package com.welnemex.android.dashboard.persistence

import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardConfiguration
import kotlinx.coroutines.flow.Flow

interface DashboardCardLocalDataSource {
    fun allAvailableDashboardCards(): Flow<List<DashboardCard>>
    fun userDashboardConfiguration(): Flow<DashboardConfiguration>
    suspend fun saveAvailableDashboardCards(availableCards: List<DashboardCard>)
    suspend fun saveUserDashboardConfiguration(configuration: DashboardConfiguration)
}
