/*
 * Exposes the stored messages and derives the unread count from them.
 */
package com.welnemex.android.message.usecase

import com.welnemex.android.message.model.Message
import com.welnemex.android.message.persistence.MessageLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObserveMessagesUseCase(
    private val messageLocalDataSource: MessageLocalDataSource,
) {
    /** The messages not waiting for deletion, newest first. */
    fun observe(): Flow<List<Message>> = messageLocalDataSource.observeMessages()

    /**
     * Equal counts are not repeated, e.g. marking an already-read message keeps the count at 3 and
     * emits nothing.
     */
    fun observeUnreadCount(): Flow<Int> = observe().map { messages -> messages.count { !it.read } }.distinctUntilChanged()
}
