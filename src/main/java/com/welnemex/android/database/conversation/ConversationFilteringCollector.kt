/*
 * Passes each attachment list on to the wrapped collector after keeping only the attachments that
 * belong to one conversation.
 */
package com.welnemex.android.database.conversation

import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.FlowCollector

class ConversationFilteringCollector<T>(
        private val collector: FlowCollector<List<Attachment>>,
        private val id: ConversationId
) : FlowCollector<List<Attachment>> {

    override suspend fun emit(value: List<Attachment>) {
        // An empty filtered list is still emitted, so the downstream collector sees one emission
        // for every upstream emission.
        collector.emit(value.filter { it.conversationId == id })
    }
}
