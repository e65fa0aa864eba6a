package com.welnemex.conversations.di

import com.welnemex.conversations.author.persistence.AgentJoinTimeRepository

import org.kodein.di.TypeReference

/**
 * The type token of AgentJoinTimeRepository for a lookup by TT.
 */
class AgentJoinTimeRepositoryType constructor() : TypeReference<AgentJoinTimeRepository>()
