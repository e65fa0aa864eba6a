package com.welnemex.conversations.conversation.model

/**
 * A conversations API call failed.
 */
object ConversationsError
