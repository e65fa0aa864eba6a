package com.welnemex.android.settings.persistence

import java.io.File

/**
 * The app's own log, which goes with a feedback mail or message.
 */
interface DiagnosticLocalDataSource {
    /** The kept log as one text, oldest first. */
    fun readLogs(): String

    /** The file the current log is written to. */
    val logFile: File
}
