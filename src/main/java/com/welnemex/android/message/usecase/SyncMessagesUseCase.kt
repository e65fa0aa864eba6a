/*
 * Reports the outcome as Success or Failure, rather than throwing, when the HTTP call or the
 * parsing goes wrong.
 */
package com.welnemex.android.message.usecase

import arrow.core.Either
import com.welnemex.android.message.network.MessageApi
import com.welnemex.android.message.network.NetworkMessages
import com.welnemex.android.message.network.mappers.toDomain
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import com.welnemex.android.utils.failureReason
import java.net.HttpURLConnection

/**
 * Fetches the user's messages from the API and stores them locally.
 */
class SyncMessagesUseCase(
    private val api: MessageApi,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
    private val messageDataSource: MessageLocalDataSource,
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
) {

    sealed class Result {
        object Success : Result()
        data class Failure(val failureReason: String) : Result()
    }

    suspend operator fun invoke(): Result {
        val user = requireCurrentUserUseCase.run()
        val response = api.getMessages(user.welnemexId).await()
        // Only 200 counts as success; any other code, even another 2xx, goes to the error handler
        // and yields a Failure with its reason, or an empty reason when there is none.
        if (response.code != HttpURLConnection.HTTP_OK) {
            defaultApiErrorHandler.handleResponse(response)
            return Result.Failure(response.failureReason().orEmpty())
        }
        // Either.catch turns a thrown parse error into a Failure carrying its reason, and nothing
        // is saved in that case.
        return when (val messages = Either.catch { response.body(NetworkMessages.serializer()).messages }) {
            is Either.Left -> Result.Failure(messages.value.failureReason())
            is Either.Right -> {
                messageDataSource.saveMessages(messages.value.map { it.toDomain() })
                Result.Success
            }
        }
    }
}
