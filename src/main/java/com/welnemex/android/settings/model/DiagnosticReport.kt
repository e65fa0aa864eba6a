package com.welnemex.android.settings.model

import arrow.core.Either

/**
 * A feedback mail: the addresses it goes to and its body, the app's diagnostic text, or the
 * failure that kept it from being made.
 */
data class DiagnosticReport(
    val supportEmails: List<String>,
    val report: Either<Throwable, String>,
)
