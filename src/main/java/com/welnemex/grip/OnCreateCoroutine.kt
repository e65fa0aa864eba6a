package com.welnemex.grip

import com.welnemex.grip.logging.CrashReporter
import java.io.File

/**
 * Work of the application start that may run off the main thread and needs neither injection nor
 * the user session: it drops crash reports older than [CRASH_REPORT_MAX_AGE_MILLIS].
 */
fun GripApplication.onCreateCoroutine(): suspend () -> Unit = {
    val oldestKept = System.currentTimeMillis() - CRASH_REPORT_MAX_AGE_MILLIS
    File(filesDir, CrashReporter.CRASH_REPORTS_DIRECTORY)
        .listFiles()
        ?.filter { it.lastModified() < oldestKept }
        ?.forEach { it.delete() }
}

private const val CRASH_REPORT_MAX_AGE_MILLIS = 30L * 24 * 60 * 60 * 1000
