/*
 * Logger that stamps each message or throwable with the current wall-clock millis and passes it to
 * a LogFileHandlerThread. The thread is built lazily, on the first logMessage or logException
 * call. Building it also installs a default uncaught-exception handler that logs the crash and
 * then delegates to the handler that was installed before. The type check skips installation when
 * such a handler is already the default, so a second instance does not wrap it twice.
 */
package com.welnemex.grip

import com.welnemex.android.utils.Logger
import com.welnemex.grip.logging.LogFileHandlerThread
import com.welnemex.grip.logging.LogFileUtil

class LogFileLogger(private val logFileUtil: LogFileUtil) : Logger {

    private val logFileHandlerThread by lazy {
        LogFileHandlerThread(logFileUtil).also {
            val currentHandler = Thread.getDefaultUncaughtExceptionHandler()
            if (currentHandler !is LogFileUncaughtExceptionHandler) {
                Thread.setDefaultUncaughtExceptionHandler(
                    LogFileUncaughtExceptionHandler(
                        currentHandler
                    )
                )
            }
        }
    }

    override fun logMessage(tag: String, message: String) {
        logFileHandlerThread.addText(tag, System.currentTimeMillis(), message)
    }

    override fun logException(tag: String, throwable: Throwable) {
        logFileHandlerThread.addThrowable(tag, System.currentTimeMillis(), throwable)
    }

    override fun reportException(throwable: Throwable) {
        logException("generic", throwable)
    }

    /**
     * Because this is an inner class, logException goes through the same lazily built thread.
     * Chaining to the earlier handler afterwards keeps the normal crash handling after the entry
     * is recorded.
     */
    private inner class LogFileUncaughtExceptionHandler(
        private val defaultExceptionHandler: Thread.UncaughtExceptionHandler
    ) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, throwable: Throwable) {
            logException("Uncaught exception", throwable)
            defaultExceptionHandler.uncaughtException(thread, throwable)
        }
    }
}
