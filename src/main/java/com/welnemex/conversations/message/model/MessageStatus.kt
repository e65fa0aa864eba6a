/*
 * Send state of a message: waiting to be sent, or confirmed.
 */
package com.welnemex.conversations.message.model

enum class MessageStatus {
    PENDING_SEND,
    CONFIRMED,
}
