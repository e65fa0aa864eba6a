/*
 * Renames an account by sending the new name in a PUT to the user's account name path, then turns
 * the HTTP status into an Either. A 200 body is decoded into the success value. A 503 body is
 * decoded to tell a memo-mode outage apart from other failures. Any other status goes to the
 * shared error handler. Parse or decode failures are logged and become the generic error.
 */
package com.welnemex.android.account

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.RenameAccountError
import com.welnemex.android.account.model.RenameAccountSuccess
import com.welnemex.android.account.network.AccountNetworkService
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.network.conversion.WelnemexJsonBuilder
import com.welnemex.android.user.model.UserId
import com.welnemex.android.utils.filter

import io.ktor.client.HttpClient
import io.ktor.client.statement.bodyAsText

import unnamed.logDeserializationErrorIfAny
import unnamed.safePut

class KtorAccountNetworkService(
    private val client: HttpClient,
    private val defaultApiErrorHandler: DefaultApiErrorHandler
): AccountNetworkService {

    override suspend fun renameAccount(
        userId: UserId,
        accountId: AccountId,
        name: String
    ): Either<RenameAccountError, RenameAccountSuccess> {
        val response = client.safePut(
            path = "users/${userId.id}/accounts/${accountId.id}/name",
            body = RenameAccountRequest(name),
            serializer = RenameAccountRequest.serializer()
        )
        // Only 200 and 503 bodies are parsed. Every other status, for example 404, falls to the
        // else branch.
        return when (response.status.value) {
            200 -> {
                val serializer = RenameAccountSuccessResponse.serializer()
                val json = WelnemexJsonBuilder.sharedJson
                // Either.catch turns parse or decode exceptions into a Left, so a malformed 200
                // body yields Generic instead of throwing to the caller.
                Either.catch {
                    json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText()))
                }.also { it.logDeserializationErrorIfAny() }.fold(
                    ifLeft = { RenameAccountError.Generic.left() },
                    ifRight = { RenameAccountSuccess(it.newAccountName).right() }
                )
            }
            503 -> {
                val serializer = RenameAccountServiceUnavailableResponse.serializer()
                val json = WelnemexJsonBuilder.sharedJson
                Either.catch {
                    json.decodeFromJsonElement(serializer, json.parseToJsonElement(response.bodyAsText()))
                }.also { it.logDeserializationErrorIfAny() }.filter {
                    it.type == "memoMode"
                }.fold(
                    ifLeft = { RenameAccountError.Generic.left() },
                    ifRight = { RenameAccountError.MemoMode.left() }
                )
            }
            else -> {
                // The handler receives the response for its own shared handling, but the caller
                // still gets Generic for every such status.
                defaultApiErrorHandler.handleHttpResponse(response)
                RenameAccountError.Generic.left()
            }
        }
    }

}
