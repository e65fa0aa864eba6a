package com.welnemex.android.utils

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine dispatchers the app runs its work on, injected so tests can replace them.
 */
interface DispatcherProvider {
    val io: CoroutineDispatcher
}
