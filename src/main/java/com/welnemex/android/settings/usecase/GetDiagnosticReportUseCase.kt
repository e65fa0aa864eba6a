package com.welnemex.android.settings.usecase

import arrow.core.Either
import com.welnemex.android.institution.usecase.RequirePrimaryInstitutionUseCase
import com.welnemex.android.settings.model.DiagnosticReport
import com.welnemex.android.settings.persistence.DiagnosticLocalDataSource
import java.io.File

/**
 * The feedback report: the institution's contact addresses and the app's log, or the failure
 * that kept the log from being read.
 */
class GetDiagnosticReportUseCase(
    private val requirePrimaryInstitutionUseCase: RequirePrimaryInstitutionUseCase,
    private val diagnosticLocalDataSource: DiagnosticLocalDataSource,
) {
    suspend fun run(): DiagnosticReport {
        val institution = requirePrimaryInstitutionUseCase.run()
        // The contact email may hold several comma-separated addresses.
        val supportEmails = institution.contactEmail?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        return DiagnosticReport(supportEmails, Either.catch { diagnosticLocalDataSource.readLogs() })
    }

    /** The file that holds the log, to be attached where a file can go. */
    fun logFile(): File = diagnosticLocalDataSource.logFile
}
