/*
 * Styles the user's text bubble in one bind pass. Padding and the rounded end corners come from
 * the row's place in its group, and opacity and micro copy come from the send status.
 */
package com.welnemex.conversations.conversation.list

import androidx.core.view.isVisible
import com.welnemex.conversations.common.RoundedCornerDrawable
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerHolder
import com.welnemex.conversations.common.recycler.ViewBindingRecyclerModel
import com.welnemex.conversations.common.util.getColorIntFromAttr
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState
import com.welnemex.conversations.message.model.MessageStatus
import com.example.conversations.R
import com.example.conversations.databinding.ItemConversationClientBubbleBinding

/**
 * The user's own message. Until the server confirms it, the bubble is dimmed and its micro copy
 * reads "Sending".
 */
data class ClientMessageRecyclerModel(
    private val messageViewState: ConversationDetailsItemViewState.MessageViewState
) : ViewBindingRecyclerModel<ItemConversationClientBubbleBinding>(ItemConversationClientBubbleBinding::inflate),
    ConversationBinders {

    override fun bind(holder: ViewBindingRecyclerHolder<ItemConversationClientBubbleBinding>) {
        with(holder.views) {
            text.bindText(messageViewState)
            root.bindVerticalPadding(messageViewState.firstInGroup, messageViewState.lastInGroup)
            // A new drawable is set on every bind, so a recycled bubble never keeps the corners of
            // the message bound before.
            text.background = RoundedCornerDrawable(
                context = holder.context,
                backgroundColor = holder.context.getColorIntFromAttr(R.attr.primary_content_background_color),
                topEnd = messageViewState.firstInGroup,
                bottomEnd = messageViewState.lastInGroup,
            )
            val pending = messageViewState.status == MessageStatus.PENDING_SEND
            // Alpha is set on both branches, so a recycled view that held a pending message goes
            // back to full opacity.
            text.alpha = if (pending) 0.6F else 1F
            if (pending) {
                microCopy.setMicroCopy(holder.context.getString(R.string.sending))
            } else {
                // Only a confirmed message shows its timestamp, converted to epoch milliseconds.
                microCopy.setTimestamp(messageViewState.timestamp.toEpochMilli())
            }
            // Example: a sent message in the middle of a group hides its micro copy, while a
            // pending one shows Sending wherever it sits.
            microCopy.isVisible = pending || messageViewState.lastInGroup
        }
    }
}
