/*
 * Maps messages into message view states and works out grouping, where a group is a run of
 * consecutive messages with the same author id. Each message's first and last flags come from
 * comparing it with its neighbours in the list it was mapped from; the author mapper here is also
 * used by the other mappers.
 */
package com.welnemex.conversations.conversation.mapper

import com.welnemex.conversations.author.model.Author
import com.welnemex.conversations.conversation.AuthorViewState
import com.welnemex.conversations.conversation.ConversationDetailsItemViewState.MessageViewState
import com.welnemex.conversations.message.model.Message
import com.welnemex.conversations.message.model.authorId

/**
 * The whole list is passed along so each message can look at its neighbours; for authors A, A, B
 * the flags come out first/not last, not first/last, first/last.
 */
fun List<Message>.toViewState(): List<MessageViewState> = map { message -> message.toViewState(this) }

/**
 * Callers may override firstInGroup, but lastInGroup is always computed from the list.
 */
fun Message.toViewState(messages: List<Message>, firstInGroup: Boolean = messages.isFirstInGroup(this)): MessageViewState =
    MessageViewState(
        messageId = messageId,
        author = author.toViewState(),
        timestamp = timestamp,
        direction = direction,
        text = text,
        status = status,
        firstInGroup = firstInGroup,
        wasEdited = edited,
        lastInGroup = messages.isLastInGroup(this)
    )

fun Author.toViewState(): AuthorViewState = AuthorViewState(
    userId = userId,
    firstName = firstName,
    lastName = lastName,
    avatarUrl = photoUrl,
)

private fun List<Message>.isFirstInGroup(domainMessage: Message): Boolean {
    // indexOf finds the first equal element, so equal messages share the position of the first
    // one; a message not in the list gives -1 and counts as first.
    val domainMessageIndex = indexOf(domainMessage)
    return domainMessageIndex <= 0 || this[domainMessageIndex - 1].authorId != domainMessage.authorId
}

private fun List<Message>.isLastInGroup(domainMessage: Message): Boolean {
    val domainMessageIndex = indexOf(domainMessage)
    // The last element, or a next message by a different author, ends the group.
    return domainMessageIndex >= (size - 1) || this[domainMessageIndex + 1].authorId != domainMessage.authorId
}
