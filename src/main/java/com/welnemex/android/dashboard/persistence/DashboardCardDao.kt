/*
 * RxJava storage contract for the dashboard: Flowable streams of the available cards and of the
 * user's card configuration, each paired with a non-suspending save for the same data.
 */
package com.welnemex.android.dashboard.persistence

import com.welnemex.android.dashboard.model.DashboardCard
import com.welnemex.android.dashboard.model.DashboardConfiguration
import io.reactivex.Flowable

interface DashboardCardDao {
    fun allAvailableDashboardCards(): Flowable<List<DashboardCard>>
    fun userDashboardConfiguration(): Flowable<DashboardConfiguration>
    fun saveAvailableDashboardCards(availableCards: List<DashboardCard>)
    fun saveUserDashboardConfiguration(configuration: DashboardConfiguration)
}
