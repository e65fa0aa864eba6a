package com.welnemex.conversations.di

import com.welnemex.conversations.message.persistence.MessageRepository

import org.kodein.di.TypeReference

/**
 * The type token of MessageRepository for a lookup by TT.
 */
class MessageRepositoryType constructor() : TypeReference<MessageRepository>()
