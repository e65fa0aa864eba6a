package com.welnemex.conversations.di

import com.welnemex.conversations.noun.persistence.NounRepository

import org.kodein.di.TypeReference

/**
 * The type token of NounRepository for a lookup by TT.
 */
class NounRepositoryType constructor() : TypeReference<NounRepository>()
