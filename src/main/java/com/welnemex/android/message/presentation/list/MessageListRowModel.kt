/*
 * Fills one list row from whichever kind of item it holds, then applies what is common to all
 * kinds: the bold or plain title, the date, the selected look and the click handlers.
 */
package com.welnemex.android.message.presentation.list

import android.graphics.Typeface
import com.welnemex.android.common.ui.ViewBindingRecyclerHolder
import com.welnemex.android.common.ui.ViewBindingRecyclerModel
import com.welnemex.android.message.ConversationsUtil
import com.welnemex.android.message.MessageUtil
import com.welnemex.android.message.databinding.RowMessageListItemBinding

/**
 * One row of the message list; unread rows show their title in bold.
 */
data class MessageListRowModel(
    val item: MessageListItem,
    val selected: Boolean,
    val clickListener: (MessageListItem) -> Unit,
    val longClickListener: (MessageListItem) -> Unit,
) : ViewBindingRecyclerModel<RowMessageListItemBinding>(RowMessageListItemBinding::inflate) {

    override fun bind(holder: ViewBindingRecyclerHolder<RowMessageListItemBinding>) {
        super.bind(holder)
        val context = holder.context
        with(holder.views) {
            when (item) {
                is MessageListItem.Message -> {
                    title.text = item.value.title
                    summary.text = item.value.summary
                }
                is MessageListItem.Alert -> {
                    title.text = item.value.name
                    summary.text = item.value.message
                }
                is MessageListItem.Conversation -> {
                    // Conversation title and preview come back from ConversationsUtil as string
                    // providers that are resolved with the row's context; the preview also takes
                    // the draft message into account.
                    title.text = ConversationsUtil.getConversationTitle(item.value.agents, item.value.agentJoinTimes)
                        .provideString(context)
                    summary.text = ConversationsUtil.getConversationPreview(item.value.mostRecentElement, item.value.draftMessage)
                        .provideString(context)
                }
            }
            title.typeface = if (item.isRead) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            // A date of 0, as for a conversation with no elements yet, leaves the date blank
            // instead of formatting the epoch.
            date.text = if (item.date > 0) MessageUtil.formatMessageListRowDate(item.date) else ""
            // Activated marks the row as selected, whether it is the one shown in the dual pane or
            // part of the multi-selection.
            root.isActivated = selected
            root.setOnClickListener { clickListener(item) }
            root.setOnLongClickListener {
                longClickListener(item)
                // Returning true consumes the long click, so no plain click fires after it.
                true
            }
        }
    }
}
