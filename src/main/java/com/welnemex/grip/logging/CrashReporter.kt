package com.welnemex.grip.logging

import android.content.Context
import android.util.Log
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.user.persistence.UserManager
import java.io.File

/**
 * Crash reporting of release builds. It keeps the latest log lines as breadcrumbs and, for each
 * reported exception, writes a report with the institution, app version, active user, the
 * breadcrumbs and the stack trace to the crash reports directory, where the diagnostics screen
 * picks them up.
 */
class CrashReporter(
    private val context: Context,
    private val userManager: UserManager,
    private val institutionId: InstitutionId,
    private val institutionName: String,
    private val appVersion: String,
) {

    private val breadcrumbs = ArrayDeque<String>()

    @Synchronized
    fun log(message: String) {
        if (breadcrumbs.size == MAX_BREADCRUMBS) {
            breadcrumbs.removeFirst()
        }
        breadcrumbs.addLast(message)
    }

    @Synchronized
    fun recordException(throwable: Throwable) {
        val directory = File(context.filesDir, CRASH_REPORTS_DIRECTORY).apply { mkdirs() }
        val report = buildString {
            appendLine("Institution: $institutionName (${institutionId.id})")
            appendLine("App version: $appVersion")
            appendLine("Active local user: ${userManager.activeUser.map { it.localId() }.orNull() ?: "none"}")
            breadcrumbs.forEach { appendLine(it) }
            append(Log.getStackTraceString(throwable))
        }
        File(directory, "crash_${System.currentTimeMillis()}.txt").writeText(report)
    }

    companion object {
        const val CRASH_REPORTS_DIRECTORY = "crash_reports"
        private const val MAX_BREADCRUMBS = 64
    }
}
