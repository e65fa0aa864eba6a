/*
 * Draws a chat row for an agent element whose content has no specific layout, using the inflated
 * ItemAgentUnknownElementBinding views in its holder. Group flags drive the layout: padding
 * depends on both ends of the group, while the sent-at micro copy and avatar are tied to the last
 * row of a group.
 */
package com.welnemex.conversations.conversation.list

import androidx.core.view.isVisible
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.conversation.AuthorViewState
import com.example.conversations.databinding.ItemAgentUnknownElementBinding
import java.time.Instant

internal data class AgentUnknownElementRecyclerModel(
    val author: AuthorViewState,
    val timestamp: Instant,
    val isFirstInGroup: Boolean,
    val isLastInGroup: Boolean,
    val agentAvatarClickListener: () -> Unit,
    val clickListener: () -> Unit
) : ConversationBinders,
    CustomViewBindingRecyclerModel<ItemAgentUnknownElementBinding, AgentUnknownRecyclerHolder>(
        ItemAgentUnknownElementBinding::inflate
    ) {
    override fun createNewHolder(): AgentUnknownRecyclerHolder = AgentUnknownRecyclerHolder()

    override fun bind(holder: AgentUnknownRecyclerHolder) = with(holder.views) {
        super.bind(holder)

        // Padding depends on both flags, so the first, middle and last rows of a group are spaced
        // differently.
        root.bindVerticalPadding(isFirstInGroup, isLastInGroup)

        // Each bind replaces the listener, so a recycled holder calls this model's clickListener
        // rather than the previous row's.
        unknownContent.setOnClickListener {
            clickListener()
        }

        // The visibility set here and the flag passed to bindIncomingSentAt below both come from
        // isLastInGroup.
        microCopy.isVisible = isLastInGroup
        microCopy.bindIncomingSentAt(author, timestamp, isLastInGroup)
        holder.requestManager.bindAvatar(photo, author, isLastInGroup, agentAvatarClickListener)
    }
}
