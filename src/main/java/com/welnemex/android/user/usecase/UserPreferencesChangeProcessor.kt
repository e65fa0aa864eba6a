/*
 * Sends preferences changed on this device to the server. The local source's pending preferences
 * become a list of zero or one item on each emission. processChanges sends each item for the
 * current user. On a 2xx reply, it marks that change as no longer pending by its syncTimestamp.
 * Any other reply goes to the default error handler, and the change stays pending.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.changeprocessor.ChangeProcessor
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.model.UserPreferences
import com.welnemex.android.user.network.UserApi
import com.welnemex.android.user.network.toNetwork
import com.welnemex.android.user.persistence.UserPreferencesLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Sends the preferences changed on this device to the server. A change stays pending when the
 * server refuses it, and goes again with the next change.
 */
class UserPreferencesChangeProcessor(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val api: UserApi,
    private val userPreferencesLocalDataSource: UserPreferencesLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : ChangeProcessor<UserPreferences> {

    /**
     * Null, meaning nothing is pending, becomes an empty list; a pending value becomes a one-item
     * list.
     */
    override fun observeChanges(): Flow<List<UserPreferences>> =
        userPreferencesLocalDataSource.observePendingUserPreferences().map { listOfNotNull(it) }

    override suspend fun processChanges(changes: List<UserPreferences>) {
        // The user is read once per batch, before any request.
        val user = requireCurrentUserUseCase.run()
        changes.forEach { userPreferences ->
            val response = api.updateUserPreferences(user.welnemexId, userPreferences.toNetwork()).await()
            // Any 2xx counts as sent; for example, 204 clears the pending change and 409 does not.
            if (response.code in 200..299) {
                // Passes the timestamp of the copy that was sent, naming which written change
                // reached the server.
                userPreferencesLocalDataSource.markUserPreferencesAsNotPending(userPreferences.syncTimestamp)
            } else {
                defaultApiErrorHandler.handleResponse(response)
            }
        }
    }
}
