/*
 * Fetches the current user's mobile preferences from the server and stores them locally, reporting
 * success or a failure reason. The request carries the stored ETag for the preferences URL. A 200
 * body is parsed and saved, a 304 counts as success with nothing written, and any other code goes
 * to the default error handler.
 */
package com.welnemex.android.user.usecase

import arrow.core.Either
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.persistence.EtagRepository
import com.welnemex.android.user.network.NetworkUserPreferences
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.network.toDomain
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import com.welnemex.android.utils.failureReason
import java.net.HttpURLConnection

class SyncUserPreferencesUseCase(
    private val api: UserApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
    private val etagRepository: EtagRepository
) {

    sealed class Result {
        object Success : Result()
        data class Failure(val failureReason: String) : Result()
    }

    suspend fun run(): Result {
        val user = requireCurrentUserUseCase.run()
        val response =
            api.getUserPreferences(
                    user.welnemexId,
                    etagRepository.getEtag(
                        ApiServiceVariables.welnemexUrl + "users/${user.welnemexId}/preferences/mobile"
                    )
                )
                .await()

        return when (response.code) {
            HttpURLConnection.HTTP_OK -> {
                val userPreferencesNetwork =
                    Either.catch { response.body(NetworkUserPreferences.serializer()) }
                when (userPreferencesNetwork) {
                    is Either.Left -> return Result.Failure(userPreferencesNetwork.value.failureReason())
                    is Either.Right -> {
                        userPreferencesLocalDataSource.updateNonPendingUserPreferences(
                            userPreferencesNetwork.value.toDomain()
                        )
                        Result.Success
                    }
                }
            }
            HttpURLConnection.HTTP_NOT_MODIFIED -> Result.Success
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                // A null reason is turned into an empty string, so Failure always holds a String.
                Result.Failure(response.failureReason().orEmpty())
            }
        }
    }
}
