package com.welnemex.android.conversations.usecase

import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.persistence.ConversationLocalDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The number of unread chat messages, summed over the open conversations.
 */
class ObserveUnreadMessageCountUseCase(
    private val persistence: ConversationLocalDataSource,
) {
    fun observe(): Flow<Int> =
        persistence.observeConversations()
            .map { conversations -> conversations.filter { it.status == ConversationStatus.Open }.sumOf { it.unreadCount } }
            .distinctUntilChanged()
}
