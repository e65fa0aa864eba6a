package com.welnemex.grip.signin

import com.welnemex.android.settings.model.DiagnosticReport

/**
 * An outside app that the sign-in screen opens once: the mail app with the diagnostic report, the
 * dialer with the institution's number, or the store page of the Authy app.
 */
sealed class SignInIntentToLaunch {
    data class SendFeedback(val diagnosticReport: DiagnosticReport) : SignInIntentToLaunch()
    data class CallInstitution(val phoneNumber: String) : SignInIntentToLaunch()
    object AuthyDownloadLink : SignInIntentToLaunch()
}
