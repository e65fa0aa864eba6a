/*
 * Posts and cancels runnables on one main-thread Handler, made on first use; removeCallbacks
 * cancels only pending posts from here.
 */
package com.welnemex.android.common.ui.welnemex

import android.os.Handler
import android.os.Looper

/**
 * Runs work later on the main thread.
 */
object HandlerUtil {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    fun removeCallbacks(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}
