/*
 * Sends a new email for the current user through the profile network service. Only when the result
 * is Success does it write the same email to local storage. The service's result goes back to the
 * caller as is.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.network.UpdateUserEmailResult
import com.welnemex.android.user.network.UserProfileNetworkService
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class UpdateUserEmailUseCase(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val userLocalDataSource: UserLocalDataSource,
    private val service: UserProfileNetworkService,
    dispatchers: DispatcherProvider,
) : SingleUseCase<String, UpdateUserEmailResult>(dispatchers) {

    override suspend fun run(params: String): UpdateUserEmailResult {
        val user = requireCurrentUserUseCase.run()
        val userId = UserId(user.welnemexId)
        // also runs the local update as a side effect without changing the returned value, so
        // failure results reach the caller untouched.
        return service.updateUserEmail(userId, params).also { result ->
            when (result) {
                UpdateUserEmailResult.Success -> {
                    userLocalDataSource.updateEmail(params)
                }
                else -> {}
            }
        }
    }
}
