/*
 * Keeps only conversations with PendingToArchive status from each list the wrapped flow emits.
 */
package com.welnemex.android.database.conversation

import com.welnemex.conversations.conversation.model.ConversationStatus
import com.welnemex.conversations.conversation.model.DehydratedConversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A list with no matches is still emitted, as an empty list, and the original order is kept.
 */
internal class ConversationsPendingArchivingFlow(
    private val flow: Flow<List<DehydratedConversation>>
) : Flow<List<DehydratedConversation>> by flow.map({ conversations ->
    conversations.filter { conversation -> conversation.status == ConversationStatus.PendingToArchive }
})
