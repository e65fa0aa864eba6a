/*
 * Turns the network Either into a Result. A Left becomes Failure with its reason. A Right is saved
 * to the local store before Success is returned.
 */
package com.welnemex.android.alert.usecase

import com.welnemex.android.alert.network.AlertNetworkService
import com.welnemex.android.alert.persistence.AlertLocalDataSource
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Fetches the user's alerts from the API and stores them locally.
 */
class SyncAlertsUseCase(
    private val alertNetworkService: AlertNetworkService,
    private val alertLocalDataSource: AlertLocalDataSource,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {

    sealed class Result {
        object Success : Result()
        data class Failure(val failureReason: String) : Result()
    }

    suspend fun run(): Result {
        val user = requireCurrentUserUseCase.run()
        return alertNetworkService.getAlerts(user.welnemexId).fold(
            { reason -> Result.Failure(reason) },
            { alerts ->
                alertLocalDataSource.saveAlerts(alerts)
                // Returned only after saveAlerts has finished.
                Result.Success
            },
        )
    }

    /**
     * Lets callers write syncAlerts() in place of syncAlerts.run().
     */
    suspend operator fun invoke(): Result = run()
}
