/*
 * Wraps a message's raw identifier string in its own type.
 */
package com.welnemex.conversations.message.model

data class MessageId(val id: String)
