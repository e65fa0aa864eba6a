package com.welnemex.conversations.di

import com.welnemex.conversations.conversation.persistence.ConversationRepository

import org.kodein.di.TypeReference

/**
 * The type token of ConversationRepository for a lookup by TT.
 */
class ConversationRepositoryType constructor() : TypeReference<ConversationRepository>()
