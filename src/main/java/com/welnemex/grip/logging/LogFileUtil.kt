package com.welnemex.grip.logging

import android.content.Context
import java.io.File

/**
 * The app's log file under the files directory. A new file starts with the
 * [LogDataProvider] header; when the file grows past [MAX_LOG_FILE_BYTES] it becomes the previous
 * log and a new one is started, so at most two files are kept.
 */
class LogFileUtil(
    private val context: Context,
    private val logDataProvider: LogDataProvider,
) {

    private val logDirectory: File
        get() = File(context.filesDir, LOG_DIRECTORY).apply { mkdirs() }

    val logFile: File
        get() = File(logDirectory, LOG_FILE_NAME)

    val previousLogFile: File
        get() = File(logDirectory, PREVIOUS_LOG_FILE_NAME)

    @Synchronized
    fun append(text: String) {
        val file = logFile
        if (file.exists() && file.length() > MAX_LOG_FILE_BYTES) {
            previousLogFile.delete()
            file.renameTo(previousLogFile)
        }
        if (!file.exists()) {
            file.writeText(logDataProvider.header())
        }
        file.appendText(text)
    }

    /**
     * Both files, previous first, as one text.
     */
    @Synchronized
    fun readLogs(): String =
        listOf(previousLogFile, logFile).filter { it.exists() }.joinToString(separator = "") { it.readText() }

    @Synchronized
    fun clearLogs() {
        previousLogFile.delete()
        logFile.delete()
    }

    companion object {
        private const val LOG_DIRECTORY = "logs"
        private const val LOG_FILE_NAME = "log.txt"
        private const val PREVIOUS_LOG_FILE_NAME = "log_previous.txt"
        const val MAX_LOG_FILE_BYTES = 512 * 1024L
    }
}
