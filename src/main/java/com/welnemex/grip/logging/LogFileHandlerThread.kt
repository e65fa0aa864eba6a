package com.welnemex.grip.logging

import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes log entries to the [LogFileUtil] file on a background thread, in the order they were
 * added, so logging never blocks the caller on file I/O.
 */
class LogFileHandlerThread(private val logFileUtil: LogFileUtil) : HandlerThread("LogFileHandlerThread") {

    private val handler: Handler

    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    init {
        start()
        handler = Handler(looper)
    }

    fun addText(tag: String, timeMillis: Long, message: String) {
        write(timeMillis, "$tag: $message")
    }

    fun addThrowable(tag: String, timeMillis: Long, throwable: Throwable) {
        write(timeMillis, "$tag: ${Log.getStackTraceString(throwable)}")
    }

    private fun write(timeMillis: Long, entry: String) {
        handler.post {
            logFileUtil.append("${timeFormat.format(Date(timeMillis))} $entry\n")
        }
    }
}
