/*
 * Closed set of four support destinations, so a when over it can be exhaustive; Conversations,
 * Email and Call carry their target, while Locations carries none.
 */
package com.welnemex.grip.support.navigation

import com.welnemex.conversations.conversation.model.ConversationId

/**
 * Where a tap on a support card leads.
 */
sealed class SupportNavigation {
    data class Conversations(val conversationId: ConversationId) : SupportNavigation()

    object Locations : SupportNavigation()

    data class Email(val contactEmail: String) : SupportNavigation()

    data class Call(val phoneNumber: String) : SupportNavigation()
}
