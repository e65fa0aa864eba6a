package com.welnemex.conversations.di

import com.welnemex.conversations.choosenoun.persistence.ChooseNounRepository

import org.kodein.di.TypeReference

/**
 * The type token of ChooseNounRepository for a lookup by TT.
 */
class ChooseNounRepositoryType constructor() : TypeReference<ChooseNounRepository>()
