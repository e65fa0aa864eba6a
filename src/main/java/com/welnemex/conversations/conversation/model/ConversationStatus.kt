/*
 * Status of a stored conversation; new draft conversations start Open.
 */
package com.welnemex.conversations.conversation.model

enum class ConversationStatus {
    Open,
    PendingToArchive,
    Archived,
}
