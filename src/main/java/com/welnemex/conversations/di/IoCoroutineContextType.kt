package com.welnemex.conversations.di

import kotlin.coroutines.CoroutineContext

import org.kodein.di.TypeReference

/**
 * The type token of the "io" CoroutineContext for a lookup by TT.
 */
class IoCoroutineContextType constructor() : TypeReference<CoroutineContext>()
