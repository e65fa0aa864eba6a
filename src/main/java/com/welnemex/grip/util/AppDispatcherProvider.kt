package com.welnemex.grip.util

import com.welnemex.android.utils.DispatcherProvider

/**
 * The app's coroutine dispatchers: the main thread for views, the IO pool for disk and network.
 */
class AppDispatcherProvider : DispatcherProvider
