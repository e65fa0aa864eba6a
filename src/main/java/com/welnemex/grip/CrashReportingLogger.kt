package com.welnemex.grip

import com.welnemex.android.utils.Logger
import com.welnemex.grip.logging.CrashReporter

/**
 * Logger of release builds: messages become crash report breadcrumbs and exceptions are reported.
 */
class CrashReportingLogger(private val crashReporter: CrashReporter) : Logger {

    override fun logMessage(tag: String, message: String) {
        crashReporter.log("$tag: $message")
    }

    override fun logException(tag: String, throwable: Throwable) {
        crashReporter.log("$tag: ${throwable.message}")
        crashReporter.recordException(throwable)
    }

    override fun reportException(throwable: Throwable) {
        crashReporter.recordException(throwable)
    }
}
