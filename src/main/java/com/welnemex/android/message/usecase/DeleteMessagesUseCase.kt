/*
 * Deletes messages by marking their ids as pending deletion in the local data source, rather than
 * removing them directly, in a single call for the whole list.
 */
package com.welnemex.android.message.usecase

import com.welnemex.android.message.model.MessageId
import com.welnemex.android.message.persistence.MessageLocalDataSource

class DeleteMessagesUseCase(
    val messageDataSource: MessageLocalDataSource
) {

    suspend fun run(params: List<MessageId>) {
        messageDataSource.markMessagesPendingDeletion(params.map { it.id })
    }
}
