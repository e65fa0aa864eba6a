/*
 * Wraps an upstream attachment-list flow so every emission reaches its collectors narrowed to one
 * AttachmentStatus, by collecting through StatusFilteringCollector.
 */
package com.welnemex.android.database.conversation

import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatusFilteringFlow
    (
    private val upstream: Flow<List<Attachment>>,
    private val status: AttachmentStatus
) : Flow<List<Attachment>> {

    override suspend fun collect(collector: FlowCollector<List<Attachment>>) {
        // This can be stacked with ConversationFilteringFlow, because both consume and produce
        // Flow<List<Attachment>>.
        upstream.collect(StatusFilteringCollector<List<Attachment>>(collector, status))
    }
}
