package com.welnemex.android.user.usecase

import com.welnemex.android.user.persistence.UserLocalDataSource

/**
 * Use case responsible for fetching the current user.
 */
class GetCurrentUserUseCase(
    val userLocalDataSource: UserLocalDataSource
) {
    /**
     * The result comes from the local store; no network request is made.
     */
    suspend fun run() = userLocalDataSource.getUser()
}
