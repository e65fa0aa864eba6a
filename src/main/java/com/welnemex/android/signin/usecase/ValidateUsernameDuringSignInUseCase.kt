/*
 * Sends a candidate username to the validate endpoint. It maps 204 to valid, 400 to invalid with
 * rules, and any other code to an error.
 */
package com.welnemex.android.signin.usecase

import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.network.UsernameBody
import com.welnemex.android.signin.network.ViolatedUsernameRulesResponse

/** Checks a new username against the rules while a sign-in asks for a username change. */
class ValidateUsernameDuringSignInUseCase(
    private val signInApi: SignInApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) {
    suspend fun run(username: String): ValidateUsernameDuringSignInResult {
        val response = signInApi.validateUsernameDuringLogin(UsernameBody(username)).await()
        return when (response.code) {
            204 -> ValidateUsernameDuringSignInResult.UsernameValid
            // A null rules list becomes empty, so an invalid result can carry no rules.
            400 -> ValidateUsernameDuringSignInResult.UsernameInvalid(
                response.body(ViolatedUsernameRulesResponse::class.java).violatedRules.orEmpty()
            )
            else -> {
                // Only codes other than 204 and 400 reach the shared handler.
                defaultApiErrorHandler.handleResponse(response)
                ValidateUsernameDuringSignInResult.Error
            }
        }
    }
}
