package com.welnemex.conversations.di

import com.welnemex.conversations.deletion.persistence.DeletionRepository

import org.kodein.di.TypeReference

/**
 * The type token of DeletionRepository for a lookup by TT.
 */
class DeletionRepositoryType constructor() : TypeReference<DeletionRepository>()
