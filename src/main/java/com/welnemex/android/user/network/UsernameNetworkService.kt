package com.welnemex.android.user.network

import arrow.core.Either

/** The signed-in user's username: its rules, a check of a new one, and the change. */
interface UsernameNetworkService {
    suspend fun getUsernameRules(): Either<Failure, List<String>>
    suspend fun validateUsername(username: String): ValidateUsernameResult
    suspend fun changeUsername(username: String): ChangeUsernameResult
}
