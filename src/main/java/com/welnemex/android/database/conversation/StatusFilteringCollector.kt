/*
 * Forwards each attachment list to a wrapped collector, keeping only the attachments whose status
 * equals the given status.
 */
package com.welnemex.android.database.conversation

import com.welnemex.conversations.attachment.model.Attachment
import com.welnemex.conversations.attachment.model.AttachmentStatus
import kotlinx.coroutines.flow.FlowCollector

class StatusFilteringCollector<T>
    (
    private val collector: FlowCollector<List<Attachment>>,
    private val status: AttachmentStatus
) : FlowCollector<List<Attachment>> {

    override suspend fun emit(value: List<Attachment>) {
        // filter builds a new list, so the upstream list is left untouched.
        collector.emit(value.filter { it.status == status })
    }
}
