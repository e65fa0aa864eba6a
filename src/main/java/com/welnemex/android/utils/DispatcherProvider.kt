package com.welnemex.android.utils

import kotlinx.coroutines.CoroutineDispatcher

/** The coroutine dispatchers work runs on, so tests can replace them. */
interface DispatcherProvider {
    val io: CoroutineDispatcher
}
