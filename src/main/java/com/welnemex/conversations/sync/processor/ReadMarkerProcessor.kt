/*
 * Applies read markers arriving over the web socket to stored conversations. fetchItems supplies
 * the incoming stream, and processItem handles each marker: it loads the conversation, accepts the
 * marker only if it is newer, and saves a copy holding the new marker with the unread count reset
 * to zero.
 */
package com.welnemex.conversations.sync.processor

import arrow.core.None
import arrow.core.Some
import arrow.core.some
import com.welnemex.conversations.conversation.model.ReadMarker
import com.welnemex.conversations.conversation.persistence.ConversationRepository
import com.welnemex.conversations.sync.network.ConversationsWebSocket
import kotlinx.coroutines.flow.Flow

/**
 * Processes incoming read markers, saving them on the stored conversation when they are newer
 */
class ReadMarkerProcessor(
    private val webSocket: ConversationsWebSocket,
    private val conversationRepository: ConversationRepository
) : WebSocketItemProcessor<ReadMarker> {
    override fun fetchItems(): Flow<ReadMarker> =
        webSocket.onIncomingReadMarker()

    override suspend fun processItem(item: ReadMarker) {
        // A marker for a conversation that is not found locally is dropped.
        conversationRepository.getConversation(item.conversationId)?.let { existingConversation ->
            val update = when (val existingReadMarker = existingConversation.readMarker) {
                // With no stored marker, any marker is accepted; an equal timestamp is not newer,
                // so a repeated marker triggers no save.
                None -> true
                is Some -> existingReadMarker.value.compareTo(item.timestamp) < 0
            }
            if (update) {
                conversationRepository.saveConversation(
                    existingConversation.copy(
                        readMarker = item.timestamp.some(),
                        unreadCount = 0
                    )
                )
            }
        }
    }
}
