/*
 * Renders an automatic reply as an agent chat bubble, with the app icon as the sender photo. bind
 * fills the inflated bubble from the auto-reply view state, and the firstInGroup and lastInGroup
 * flags set the padding, the rounded corners and the timestamp line.
 */
package com.welnemex.conversations.conversation.list

import com.welnemex.conversations.common.RoundedCornerDrawable
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.AutoReplyViewState
import com.bumptech.glide.Glide
import com.example.conversations.R
import com.example.conversations.databinding.ItemConversationAgentBubbleBinding

data class AutoReplyRecyclerModel(
    private val autoReplyViewState: AutoReplyViewState,
    private val appIconResource: Int
) : ViewBindingRecyclerModel<ItemConversationAgentBubbleBinding>(ItemConversationAgentBubbleBinding::inflate),
    ConversationBinders {
    override fun bind(holder: ViewBindingRecyclerHolder<ItemConversationAgentBubbleBinding>) {
        with(holder.views) {
            // circleCrop clips the icon to a circle, and loading into the same view lets a rebind
            // of a recycled holder replace the earlier request.
            Glide.with(photo).load(appIconResource).circleCrop().into(photo)

            text.bindAutoReply(autoReplyViewState)
            root.bindVerticalPadding(autoReplyViewState.firstInGroup, autoReplyViewState.lastInGroup)
            // Remaining corner options keep their defaults
            text.background = RoundedCornerDrawable(
                holder.context,
                holder.context.getColorIntFromAttr(R.attr.primary_content_background_color),
                autoReplyViewState.firstInGroup,
                bottomStart = autoReplyViewState.lastInGroup
            )
            microCopy.bindIncomingAutoReply(autoReplyViewState.timestamp, autoReplyViewState.lastInGroup)
        }
    }
}
