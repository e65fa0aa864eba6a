/*
 * Maps the username change's status code to a result. 200 is a sign-in, 202 is a further
 * challenge, 400 carries the broken username rules, and 503 is either memo mode or a plain error.
 * Every other code goes to the shared error handler. Only the 200 path writes state, through
 * SignInSuccessProcessor, and it does so only after the duplicate-user check.
 */
package com.welnemex.android.signin.usecase

import arrow.core.None
import arrow.core.Some
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.signin.network.LoginResponse
import com.welnemex.android.signin.network.ServiceUnavailableError
import com.welnemex.android.signin.network.SignInApi
import com.welnemex.android.signin.network.UsernameBody
import com.welnemex.android.signin.network.ViolatedUsernameRulesResponse
import com.welnemex.android.signin.persistence.ExistingSignedInUserDetector

/**
 * Changes the username a sign-in asked to change. The server answers as a sign-in does: the user,
 * who is then signed in unless another signed-in user on this device already has that user id, or
 * the next challenge to meet.
 */
class ChangeUsernameDuringSignInUseCase(
    private val signInApi: SignInApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val existingSignedInUserDetector: ExistingSignedInUserDetector,
    private val signInSuccessProcessor: SignInSuccessProcessor,
) {
    /**
     * Suspends until the Deferred call completes. Each branch then decodes the body as the type
     * that its code implies.
     */
    suspend fun run(username: String): ChangeUsernameDuringSignInResult {
        val response = signInApi.changeUsernameDuringLogin(UsernameBody(username)).await()
        return when (response.code) {
            200 -> {
                // A 200 body must decode to Successful. Any other LoginResponse subtype fails this
                // cast with a ClassCastException.
                val success = response.body(LoginResponse::class.java) as LoginResponse.Successful
                // The duplicate check runs before anything is stored, so a user already present
                // under another local id is not processed a second time.
                when (val existing = existingSignedInUserDetector.findExistingSignedInUserWithUserId(success.user)) {
                    is Some -> ChangeUsernameDuringSignInResult.ExistingUserFound(existing.value)
                    None -> {
                        // The token comes from the response rather than the body. The Either
                        // returned here is not inspected, and the outcome is Success once the call
                        // returns.
                        signInSuccessProcessor.processSuccess(
                            user = success.user,
                            timeBasedPasscodeConfiguration = success.timeBasedPasscodeConfiguration,
                            primaryInstitutionId = success.primaryInstitutionId,
                            jwt = response.jwt(),
                            taskId = success.taskId,
                        )
                        ChangeUsernameDuringSignInResult.Success
                    }
                }
            }
            // MustChangeUsername, NotRecognizedByClient, or a Successful body under 202 all fall
            // to GenericError.
            202 -> when (val challenge = response.body(LoginResponse::class.java)) {
                is LoginResponse.MustAnswerQuestions -> ChangeUsernameDuringSignInResult.MustAnswerQuestions(challenge.questions)
                is LoginResponse.MustSetUp2fa -> ChangeUsernameDuringSignInResult.MustSetup2fa
                is LoginResponse.MustVerifyOob -> ChangeUsernameDuringSignInResult.MustVerifyOob
                is LoginResponse.MustChooseOobChannel -> ChangeUsernameDuringSignInResult.MustChooseOobChannel(challenge.options)
                is LoginResponse.MustChangePassword -> ChangeUsernameDuringSignInResult.MustChangePassword
                else -> ChangeUsernameDuringSignInResult.GenericError
            }
            // A null rules list becomes empty, so the caller gets UsernameInvalid with no rules
            // listed.
            400 -> ChangeUsernameDuringSignInResult.UsernameInvalid(
                response.body(ViolatedUsernameRulesResponse::class.java).violatedRules.orEmpty()
            )
            // Only an exact "memoMode" type means memo mode. A null type or any other value is
            // GenericError, and neither reaches the shared error handler.
            503 -> if (response.body(ServiceUnavailableError::class.java).type == "memoMode") {
                ChangeUsernameDuringSignInResult.MemoMode
            } else {
                ChangeUsernameDuringSignInResult.GenericError
            }
            else -> {
                defaultApiErrorHandler.handleResponse(response)
                ChangeUsernameDuringSignInResult.GenericError
            }
        }
    }
}
