package com.welnemex.android.utils

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Reports an exception that escapes a coroutine instead of letting it crash the thread.
 */
fun reportingCoroutineExceptionHandler(): CoroutineExceptionHandler =
    CoroutineExceptionHandler { _, throwable -> Logs.reportException(throwable) }
