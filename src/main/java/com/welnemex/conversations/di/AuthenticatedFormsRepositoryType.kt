package com.welnemex.conversations.di

import com.welnemex.conversations.authenticatedForms.persistence.AuthenticatedFormsRepository

import org.kodein.di.TypeReference

/**
 * The type token of AuthenticatedFormsRepository for a lookup by TT.
 */
class AuthenticatedFormsRepositoryType constructor() : TypeReference<AuthenticatedFormsRepository>()
