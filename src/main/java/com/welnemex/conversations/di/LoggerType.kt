package com.welnemex.conversations.di

import com.welnemex.conversations.common.util.Logger

import org.kodein.di.TypeReference

/**
 * The type token of Logger for a lookup by TT.
 */
class LoggerType constructor() : TypeReference<Logger>()
