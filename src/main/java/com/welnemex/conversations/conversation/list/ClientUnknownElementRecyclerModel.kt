/*
 * Fills a conversation list row from the client for an element with no dedicated layout. The group
 * flags set the row's padding, a tap on the content calls clickListener, and only the last row of
 * a group shows its timestamp.
 */
package com.welnemex.conversations.conversation.list

import androidx.core.view.isGone
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.example.conversations.databinding.ItemClientUnknownElementBinding
import java.time.Instant

internal data class ClientUnknownElementRecyclerModel(
    val timestamp: Instant,
    val isFirstInGroup: Boolean,
    val isLastInGroup: Boolean,
    val clickListener: () -> Unit
) : ViewBindingRecyclerModel<ItemClientUnknownElementBinding>(ItemClientUnknownElementBinding::inflate),
    ConversationBinders {

    override fun bind(holder: ViewBindingRecyclerHolder<ItemClientUnknownElementBinding>) {
        with(holder.views) {
            root.apply {
                bindVerticalPadding(isFirstInGroup, isLastInGroup)
            }
            unknownContent.setOnClickListener {
                clickListener.invoke()
            }
            // isGone removes the timestamp line from the layout, so rows earlier in the group keep
            // no empty gap for it.
            microCopy.isGone = !isLastInGroup
            microCopy.setTimestamp(timestamp.toEpochMilli())
        }
    }
}
