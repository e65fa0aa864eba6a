/*
 * Keeps only conversations whose isPendingReadMarkSync is true from each emitted list, in order.
 */
package com.welnemex.android.database.conversation

import com.welnemex.conversations.conversation.model.DehydratedConversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Lists without matches still emit, as empty lists.
 */
internal class ConversationsPendingReadMarkerFlow(
    private val flow: Flow<List<DehydratedConversation>>
) : Flow<List<DehydratedConversation>> by flow.map({ conversations ->
    conversations.filter { conversation -> conversation.isPendingReadMarkSync }
})
