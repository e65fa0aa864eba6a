/*
 * Wraps showConversationDetails of a bound DashboardFragment as a (ConversationId) -> Unit
 * callback; invoking it forwards the conversation id it receives to that fragment.
 */
package com.welnemex.android.dashboard.view

import com.welnemex.conversations.conversation.model.ConversationId
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowConversationDetailsReference(receiver: Any?) :
        FunctionReferenceImpl(1, receiver, DashboardFragment::class.java, "showConversationDetails", "showConversationDetails(Lcom/welnemex/conversations/conversation/model/ConversationId;)V", 0),
        (ConversationId) -> Unit {
    override fun invoke(p1: ConversationId) {
        (receiver as DashboardFragment).showConversationDetails(p1)
    }
}
