package com.welnemex.conversations.conversation.model

/**
 * Relative to the current user: OUTGOING elements were written by them.
 */
enum class Direction {
    INCOMING,
    OUTGOING,
}
