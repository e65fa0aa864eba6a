package com.welnemex.conversations.common.util

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Reports an uncaught coroutine failure to the logger instead of crashing the process.
 */
fun reportingCoroutineExceptionHandler(logger: Logger): CoroutineExceptionHandler =
    CoroutineExceptionHandler { _, throwable -> logger.logError(throwable) }
