/*
 * Fetches the dashboard for the current user and primary institution. It saves the institution's
 * available cards and the user's configuration locally. A non-200 response, or a body that fails
 * to decode or convert, returns Failure with a reason and stores nothing.
 */
package com.welnemex.android.dashboard.usecase

import arrow.core.Either
import com.welnemex.android.dashboard.network.DashboardApi
import com.welnemex.android.dashboard.network.NetworkDashboard
import com.welnemex.android.dashboard.network.toDomain
import com.welnemex.android.dashboard.persistence.DashboardCardLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.failureReason
import java.net.HttpURLConnection

/**
 * Fetches the cards the primary institution offers and the user's dashboard configuration, and
 * stores both locally.
 */
class SyncDashboardUseCase(
    private val api: DashboardApi,
    private val dashboardCardLocalDataSource: DashboardCardLocalDataSource,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {

    /**
     * Failure's reason is empty when a non-200 response gives none.
     */
    sealed class Result {
        object Success : Result()
        data class Failure(val failureReason: String) : Result()
    }

    suspend fun run(): Result {
        val user = requireCurrentUserUseCase.run()
        val institution = requirePrimaryInstitutionUseCase.run()
        val response = api.getDashboard(user.welnemexId, institution.id.id).await()
        // Only exactly 200 counts. Other codes go through the error handler, and a null reason
        // becomes an empty string.
        if (response.code != HttpURLConnection.HTTP_OK) {
            defaultApiErrorHandler.handleResponse(response)
            return Result.Failure(response.failureReason().orEmpty())
        }
        val dashboard = Either.catch {
            val body = response.body(NetworkDashboard.serializer())
            body.availableCards.map { it.toDomain() } to body.configuration.toDomain()
        }
        return when (dashboard) {
            is Either.Left -> Result.Failure(dashboard.value.failureReason())
            is Either.Right -> {
                val (availableCards, configuration) = dashboard.value
                // The cards are saved before the configuration. If the second save throws, the
                // cards stay stored.
                dashboardCardLocalDataSource.saveAvailableDashboardCards(availableCards)
                dashboardCardLocalDataSource.saveUserDashboardConfiguration(configuration)
                Result.Success
            }
        }
    }
}
