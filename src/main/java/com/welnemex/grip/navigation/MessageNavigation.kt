package com.welnemex.grip.navigation

import com.welnemex.android.message.MessageItemId

/**
 * Implemented by the screen host that can show the message center, one of its items, and start a
 * new conversation.
 */
interface MessageNavigation {
    fun showMessageList()

    fun showMessageDetails(messageItemId: MessageItemId)

    fun startNewConversation()
}
