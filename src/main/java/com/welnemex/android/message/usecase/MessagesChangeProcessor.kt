/*
 * Takes each batch of pending local messages and replays it against the API for the current user.
 * On success it marks a read change synced or deletes the message locally. Any other response goes
 * to the shared error handler, and the local row stays unchanged.
 */
package com.welnemex.android.message.usecase

import com.welnemex.android.changeprocessor.ChangeProcessor
import com.welnemex.android.message.model.Message
import com.welnemex.android.message.model.MessageSyncStatus
import com.welnemex.android.message.network.MessageApi
import com.welnemex.android.message.network.NetworkMessageReadBody
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase
import kotlinx.coroutines.flow.Flow

/**
 * Sends the messages read or deleted on this device to the server. A change stays pending when the
 * server refuses it, and goes again with the next change; a message the server no longer has is as
 * good as deleted.
 */
class MessagesChangeProcessor(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val messageApi: MessageApi,
    private val messageLocalDataSource: MessageLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : ChangeProcessor<Message> {

    override fun observeChanges(): Flow<List<Message>> = messageLocalDataSource.observePendingChanges()

    override suspend fun processChanges(changes: List<Message>) {
        // The user is fetched once per batch, and its id is used for every call in that batch.
        val user = requireCurrentUserUseCase.run()
        changes.forEach { message ->
            when (message.syncStatus) {
                MessageSyncStatus.UPDATED -> {
                    // Only read = true is sent, so an UPDATED change always means marked as read.
                    val response = messageApi.updateMessage(user.welnemexId, message.id, NetworkMessageReadBody(read = true)).await()
                    // Any 2xx code, e.g. 204, counts as success.
                    if (response.code in 200..299) {
                        messageLocalDataSource.markMessageSynced(message.id)
                    } else {
                        defaultApiErrorHandler.handleResponse(response)
                    }
                }
                MessageSyncStatus.PENDING_DELETION -> {
                    val response = messageApi.deleteMessage(user.welnemexId, message.id).await()
                    // A 404 counts as done too, so a message already gone from the server is
                    // removed locally.
                    if (response.code in 200..299 || response.code == 404) {
                        messageLocalDataSource.deleteMessage(message.id)
                    } else {
                        defaultApiErrorHandler.handleResponse(response)
                    }
                }
                // Messages with nothing pending are skipped.
                MessageSyncStatus.NONE -> Unit
            }
        }
    }
}
