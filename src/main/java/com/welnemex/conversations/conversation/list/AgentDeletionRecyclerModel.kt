/*
 * Shows a list row telling the reader that an agent's message or attachment was removed. bind sets
 * the row's vertical padding and sent-at microcopy from the bubble's place in its group. It then
 * builds the notice by inserting a lowercased word for either message or attachment into a
 * template string. Finally it gives the text a rounded background in the primary content color.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.RoundedCornerDrawable
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.example.conversations.R
import com.example.conversations.databinding.ItemConversationAgentDeletedBubbleBinding
import java.util.Locale

data class AgentDeletionRecyclerModel(
    private val deletionViewState: ConversationDetailsItemViewState.DeletionViewState
) : ViewBindingRecyclerModel<ItemConversationAgentDeletedBubbleBinding>(ItemConversationAgentDeletedBubbleBinding::inflate), ConversationBinders {

    override fun bind(holder: ViewBindingRecyclerHolder<ItemConversationAgentDeletedBubbleBinding>) {
        // firstInGroup and lastInGroup shape the spacing, and lastInGroup alone decides whether
        // the author and timestamp are shown.
        holder.views.mainView.bindVerticalPadding(deletionViewState.firstInGroup, deletionViewState.lastInGroup)
        holder.views.microCopy.bindIncomingSentAt(deletionViewState.author, deletionViewState.timestamp, deletionViewState.lastInGroup)

        val deletedElementString: String = holder.context.run {
            // wasMessage picks which resource word fills the template, and it is lowercased with
            // the device locale so it reads naturally mid-sentence.
            getString(if (deletionViewState.wasMessage) R.string.message else R.string.attachment)
                .lowercase(Locale.getDefault())
                .let {
                    getString(R.string.this_element_has_been_removed, it)
                }
        }
        holder.views.text.apply {
            text = deletedElementString
            // Corner rounding follows group position: firstInGroup goes to the drawable's next
            // positional parameter, and bottomStart is set only for the last bubble of a group.
            background = RoundedCornerDrawable(
                holder.context,
                holder.context.getColorIntFromAttr(R.attr.primary_content_background_color),
                deletionViewState.firstInGroup,
                bottomStart = deletionViewState.lastInGroup
            )
        }
    }
}
