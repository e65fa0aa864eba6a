/*
 * Wraps an auto-reply's string id in its own type, usually without a separate runtime object.
 */
package com.welnemex.conversations.autoReply.model

@JvmInline
value class AutoReplyId(val id: String)
