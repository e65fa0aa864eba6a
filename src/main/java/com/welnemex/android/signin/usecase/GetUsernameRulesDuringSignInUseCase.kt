package com.welnemex.android.signin.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.network.UsernameRulesResponse

/**
 * The rules a new username must meet, while a sign-in asks for a username change. Left when they
 * can't be had, after the shared error handler has seen the answer.
 */
class GetUsernameRulesDuringSignInUseCase(
    private val signInApi: SignInApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    suspend fun run(): Either<Unit, List<String>> {
        val response = signInApi.getUsernameRulesDuringLogin().await()
        return if (response.code == 200) {
            response.body(UsernameRulesResponse::class.java).rules.right()
        } else {
            defaultApiErrorHandler.handleResponse(response)
            Unit.left()
        }
    }
}
