/*
 * Provides the settings feature's diagnostic data source as a thin adapter over LogFileUtil.
 */
package com.welnemex.grip.settings

import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource
import com.welnemex.grip.logging.LogFileUtil
import dagger.Module
import dagger.Provides
import java.io.File

@Module
class SettingsModule {

    /**
     * The diagnostic log is the app's log file.
     */
    @Provides
    fun diagnosticLocalDataSource(logFileUtil: LogFileUtil): DiagnosticLocalDataSource =
        object : DiagnosticLocalDataSource {
            // Each read goes straight to LogFileUtil, and logFile is a getter, so nothing is
            // cached in the adapter.
            override fun readLogs(): String = logFileUtil.readLogs()

            override val logFile: File
                get() = logFileUtil.logFile
        }
}
