package com.welnemex.conversations.conversation

import com.welnemex.conversations.author.model.UserId

/**
 * Who wrote a conversation element, as the rows show it.
 */
data class AuthorViewState(
    val userId: UserId,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?,
)
