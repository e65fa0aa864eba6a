/*
 * Wraps an upstream attachment-list flow so its collectors receive each list narrowed to a single
 * conversation, by routing collection through ConversationFilteringCollector.
 */
package com.welnemex.android.database.conversation

import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.conversation.model.ConversationId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConversationFilteringFlow(
        private val upstream: Flow<List<Attachment>>,
        private val id: ConversationId
) : Flow<List<Attachment>> {

    override suspend fun collect(collector: FlowCollector<List<Attachment>>) {
        // Each collect call subscribes to the upstream with its own filtering wrapper around the
        // caller's collector.
        upstream.collect(ConversationFilteringCollector<List<Attachment>>(collector, id))
    }
}
