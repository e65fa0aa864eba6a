package com.welnemex.android.message.usecase

import com.welnemex.android.changeprocessor.ChangeProcessor
import com.welnemex.android.message.model.Message
import com.welnemex.android.message.model.MessageSyncStatus
import com.welnemex.android.message.network.MessageApi
import com.welnemex.android.message.network.MessageReadBody
import com.welnemex.android.message.persistence.MessageLocalDataSource
import com.welnemex.android.network.DefaultApiErrorHandler
import com.welnemex.android.user.usecase.RequireCurrentUserUseCase

/**
 * Sends the read marks and deletions made on messages to the server. A change the server refuses
 * stays pending and is sent again with the next change.
 */
class MessagesChangeProcessor(
    private val requireCurrentUserUseCase: RequireCurrentUserUseCase,
    private val messageApi: MessageApi,
    private val messageLocalDataSource: MessageLocalDataSource,
    private val defaultApiErrorHandler: DefaultApiErrorHandler,
) : ChangeProcessor<Message> {

    override fun observeChanges() = messageLocalDataSource.observePendingChanges()

    override suspend fun processChanges(changes: List<Message>) {
        val user = requireCurrentUserUseCase.run()
        changes.forEach { message ->
            when (message.syncStatus) {
                MessageSyncStatus.UPDATED -> {
                    val response = messageApi.updateMessage(user.welnemexId, message.id, MessageReadBody(message.read)).await()
                    if (response.code in 200..299) {
                        messageLocalDataSource.markMessageSynced(message.id)
                    } else {
                        defaultApiErrorHandler.handleResponse(response)
                    }
                }
                MessageSyncStatus.PENDING_DELETION -> {
                    val response = messageApi.deleteMessage(user.welnemexId, message.id).await()
                    // A message the server no longer has is gone either way.
                    if (response.code in 200..299 || response.code == 404) {
                        messageLocalDataSource.deleteMessage(message.id)
                    } else {
                        defaultApiErrorHandler.handleResponse(response)
                    }
                }
                MessageSyncStatus.NONE -> Unit
            }
        }
    }
}
