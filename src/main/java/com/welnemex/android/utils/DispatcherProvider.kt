package com.welnemex.android.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Supplies the coroutine dispatchers, so tests can replace them.
 */
interface DispatcherProvider {
    val io: CoroutineDispatcher
        get() = Dispatchers.IO

    val main: CoroutineDispatcher
        get() = Dispatchers.Main

    /**
     * The dispatcher that touches views; the same thread as [main].
     */
    val ui: CoroutineDispatcher
        get() = main
}
