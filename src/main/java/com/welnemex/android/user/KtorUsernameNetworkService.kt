/*
 * Implements the username calls for the signed-in user over Ktor. Each call first resolves the
 * user's id and builds the request path from it, then maps the HTTP status to a result. The
 * success status gives the result. On validate and change, a 400 decodes the violated rules. Any
 * other status goes through failure, which reports the response to the default error handler
 * before yielding Failure.
 */
package com.welnemex.android.user

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.welnemex.android.network.ApiServiceVariables
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.network.ChangeUsernameResult
import com.welnemex.android.user.network.Failure
import com.welnemex.android.user.network.UsernameNetworkService
import com.welnemex.android.user.network.ValidateUsernameResult
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import kotlinx.serialization.Serializable
import unnamed.decodeBody
import unnamed.safePut

/** [UsernameNetworkService] for the signed-in user; answers without a result of their own go to the error handler. */
class KtorUsernameNetworkService(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val client: HttpClient,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : UsernameNetworkService {

    override suspend fun getUsernameRules(): Either<Failure, List<String>> {
        // A thrown request error becomes Failure at once and never reaches the error handler.
        val response = try {
            client.get(ApiServiceVariables.welnemexUrl + "users/${userId()}/username/rules")
        } catch (e: Exception) {
            return Failure.left()
        }
        // Any status but 200 is reported to the handler; a 200 body that fails to decode becomes
        // Failure without being reported.
        if (response.status.value != 200) return failure(response).left()
        return response.decodeBody(UsernameRules.serializer()).fold({ Failure.left() }, { it.rules.right() })
    }

    override suspend fun validateUsername(username: String): ValidateUsernameResult {
        val response = client.safePut("users/${userId()}/username/validate", UsernameBody(username), UsernameBody.serializer())
        return when (response.status.value) {
            204 -> ValidateUsernameResult.UsernameValid
            // A 400 whose body doesn't decode into violated rules gives plain Failure, not
            // UsernameInvalid.
            400 -> response.decodeBody(ViolatedRules.serializer())
                .fold({ ValidateUsernameResult.Failure }, { ValidateUsernameResult.UsernameInvalid(it.violatedRules) })
            else -> failure(response).let { ValidateUsernameResult.Failure }
        }
    }

    override suspend fun changeUsername(username: String): ChangeUsernameResult {
        val response = client.safePut("users/${userId()}/username", UsernameBody(username), UsernameBody.serializer())
        return when (response.status.value) {
            204 -> ChangeUsernameResult.Success
            400 -> response.decodeBody(ViolatedRules.serializer())
                .fold({ ChangeUsernameResult.Failure }, { ChangeUsernameResult.UsernameInvalid(it.violatedRules) })
            else -> failure(response).let { ChangeUsernameResult.Failure }
        }
    }

    private suspend fun userId() = requireCurrentUserUseCase.run().welnemexId

    /**
     * Reports the response first and then returns the singleton, so every call that maps a status
     * to Failure this way has informed the handler.
     */
    private suspend fun failure(response: HttpResponse): Failure {
        defaultApiErrorHandler.handleHttpResponse(response)
        return Failure
    }

    @Serializable
    private data class UsernameBody(val username: String)

    @Serializable
    private data class UsernameRules(val rules: List<String>)

    @Serializable
    private data class ViolatedRules(val violatedRules: List<String>)
}
