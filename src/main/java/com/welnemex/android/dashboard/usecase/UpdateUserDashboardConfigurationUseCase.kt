/*
 * Sends the new configuration for the current user to the API. On a 2xx answer it stores the
 * configuration locally, marked as the user's own. Otherwise the response goes to the error
 * handler and nothing is stored, so the local configuration keeps its previous value.
 */
package com.welnemex.android.dashboard.usecase

import com.welnemex.android.dashboard.model.DashboardConfiguration
import com.welnemex.android.dashboard.network.DashboardApi
import com.welnemex.android.dashboard.network.toNetwork
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Sends the user's new dashboard configuration to the server and, once it is accepted, stores it
 * as the user's own (no longer the default one).
 */
class UpdateUserDashboardConfigurationUseCase(
    private val api: DashboardApi,
    private val dashboardCardLocalDataSource: DashboardCardLocalDataSource,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {

    enum class Result { SUCCESS, FAILURE }

    suspend fun run(configuration: DashboardConfiguration): Result {
        val user = requireCurrentUserUseCase.run()
        val response = api.updateDashboardConfiguration(user.welnemexId, configuration.toNetwork()).await()
        // Any 2xx counts here, for example 204 with no body, unlike the exact-200 checks in the
        // sync and ad calls.
        if (response.code !in 200..299) {
            defaultApiErrorHandler.handleResponse(response)
            return Result.FAILURE
        }
        // isDefaultConfig is cleared only on the stored copy; the configuration sent to the server
        // is unchanged.
        dashboardCardLocalDataSource.saveUserDashboardConfiguration(configuration.copy(isDefaultConfig = false))
        return Result.SUCCESS
    }
}
