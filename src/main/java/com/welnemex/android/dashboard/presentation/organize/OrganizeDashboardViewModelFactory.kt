/*
 * Passes its three use cases and the dispatchers to a new OrganizeDashboardViewModel on each
 * create call, whatever class is asked for. The unchecked cast holds only when the requested class
 * is OrganizeDashboardViewModel. Each call makes a new instance, so the flow's screens share one
 * only if they ask the same ViewModelStore owner.
 */
package com.welnemex.android.dashboard.presentation.organize

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welnemex.android.dashboard.usecase.ObserveAvailableDashboardCardsUseCase
import com.welnemex.android.dashboard.usecase.ObserveUserDashboardConfigurationUseCase
import com.welnemex.android.dashboard.usecase.UpdateUserDashboardConfigurationUseCase
import com.welnemex.android.utils.DispatcherProvider

class OrganizeDashboardViewModelFactory(
    private val observeUserDashboardConfigurationUseCase: ObserveUserDashboardConfigurationUseCase,
    private val updateUserDashboardConfigurationUseCase: UpdateUserDashboardConfigurationUseCase,
    private val observeAvailableDashboardCardsUseCase: ObserveAvailableDashboardCardsUseCase,
    private val dispatchers: DispatcherProvider,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        OrganizeDashboardViewModel(
            observeUserDashboardConfigurationUseCase,
            updateUserDashboardConfigurationUseCase,
            observeAvailableDashboardCardsUseCase,
            dispatchers,
        ) as T
}
