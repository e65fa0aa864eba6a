/*
 * Draws one chat bubble sent by an agent in a recycler list, using the message view state for
 * every part: text, avatar, vertical padding, a rounded background and the sent-at micro copy. The
 * firstInGroup and lastInGroup flags shape the bubble by setting its padding and background
 * corners, and lastInGroup also drives the avatar and timestamp. The avatar is loaded through the
 * holder's Glide request manager, and unbind clears that load once the base unbind has run.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.RoundedCornerDrawable
import com.welnemex.conversations.common.recycler.CustomViewBindingRecyclerModel
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.example.conversations.R
import com.example.conversations.databinding.ItemConversationAgentBubbleBinding

/**
 * As a data class, equality compares messageViewState and the listener instance.
 */
internal data class AgentMessageRecyclerModel(
    private val messageViewState: ConversationDetailsItemViewState.MessageViewState,
    private val agentAvatarClickListener: () -> Unit
) : CustomViewBindingRecyclerModel<ItemConversationAgentBubbleBinding, AgentRecyclerHolder>(
    ItemConversationAgentBubbleBinding::inflate
),
    ConversationBinders {

    override fun createNewHolder() = AgentRecyclerHolder()

    override fun bind(holder: AgentRecyclerHolder) {
        with(holder.views) {
            text.bindText(messageViewState)
        }

        // The with block makes the request manager the receiver for the bindAvatar extension.
        with(holder.glideRequestManager) {
            bindAvatar(
                photoView = holder.views.photo,
                author = messageViewState.author,
                isLastInGroup = messageViewState.lastInGroup,
                clickListener = agentAvatarClickListener
            )
        }

        holder.views.root.bindVerticalPadding(
            isFirst = messageViewState.firstInGroup,
            isLast = messageViewState.lastInGroup
        )

        // The drawable and its theme-resolved colour are built on every bind. For a middle message
        // in a group of three, both topStart and bottomStart are false.
        holder.views.text.background = RoundedCornerDrawable(
            context = holder.context,
            backgroundColor = holder.context.getColorIntFromAttr(R.attr.primary_content_background_color),
            topStart = messageViewState.firstInGroup,
            bottomStart = messageViewState.lastInGroup
        )

        holder.views.microCopy.bindIncomingSentAt(
            author = messageViewState.author,
            timestamp = messageViewState.timestamp,
            included = messageViewState.lastInGroup
        )
    }

    override fun unbind(holder: AgentRecyclerHolder) {
        // The qualifier picks the base recycler model's unbind among the supertypes.
        super<CustomViewBindingRecyclerModel>.unbind(holder)
        // Clearing the Glide request stops an earlier avatar load from landing on a recycled photo
        // view.
        holder.glideRequestManager.clear(holder.views.photo)
    }
}
