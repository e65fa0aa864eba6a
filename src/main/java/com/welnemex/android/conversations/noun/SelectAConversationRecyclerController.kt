/*
 * Turns the conversations list into one message-row model per conversation, in list order, with a
 * stable id taken from each conversation's id. Each row's click handler reports that row's
 * conversation id to the listener passed in at construction. Title, preview, agents and sort time
 * come from the conversation's agents, join times, most recent element and draft.
 */
package com.welnemex.android.conversations.noun

import arrow.core.None
import arrow.core.Some
import arrow.core.toOption
import com.welnemex.android.common.ui.recyclerview.RebuildProperty
import com.welnemex.android.common.ui.recyclerview.RecyclerController
import com.welnemex.android.common.ui.recyclerview.RecyclerModel
import com.welnemex.android.conversations.MessageStandardItem
import com.welnemex.android.conversations.MessageStandardRecyclerModel
import com.welnemex.android.message.ConversationsUtil
import com.welnemex.android.message.MessageItemId_conversationId
import com.welnemex.android.message.MessageUtil
import com.welnemex.conversations.conversation.model.Conversation
import com.welnemex.conversations.conversation.model.ConversationId
import com.welnemex.conversations.conversation.model.getAutoReply
import com.welnemex.conversations.conversation.model.getOrderingDate

class SelectAConversationRecyclerController(
    private val conversationClickListener: (ConversationId) -> Unit
) : RecyclerController() {

    /**
     * Delegated to RebuildProperty and starting as an empty list, so createModels yields no models
     * until a list is assigned.
     */
    var conversations: List<Conversation> by RebuildProperty(listOf())

    /**
     * The row's click lambda ignores the MessageStandardItem it receives and passes on the
     * conversation id captured from this iteration, so each row reports its own conversation.
     */
    override fun createModels(): List<RecyclerModel<*>> = conversations.map { conversation ->

        val messageStandardClickListener: (MessageStandardItem) -> Unit =
            { conversationClickListener(conversation.conversationId) }

        // The trailing id() call keys the model by the conversation's id. The flag icon is on only
        // when a most recent element exists and it has an auto-reply; an empty element gives
        // false.
        MessageStandardRecyclerModel(
            messageStandardClickListener,
            MessageStandardItem(
                messageItemId = MessageItemId_conversationId(conversation.conversationId),
                title = ConversationsUtil.getConversationTitle(
                    conversation.agents,
                    conversation.agentJoinTimes
                ),
                preview = ConversationsUtil.getConversationPreview(
                    conversation.mostRecentElement,
                    conversation.draftMessage
                ),
                seen = conversation.getOrderingDate().toEpochMilli(),
                isRead = conversation.unreadCount == 0,
                unreadCount = conversation.unreadCount.toOption().flatMap {
                    // A count is kept only when positive. For example, 3 gives Some(3), while 0
                    // gives None, the same case in which isRead is true.
                    if (it > 0) {
                        Some(it)
                    } else {
                        None
                    }
                },
                agents = MessageUtil.getDisplayAgents(
                    conversation.agents,
                    conversation.agentJoinTimes
                ),
                showFlagIcon = conversation.mostRecentElement.fold({ false }, { element ->
                    element.getAutoReply() != null
                })
            )
        ).id(conversation.conversationId.id)
    }
}
