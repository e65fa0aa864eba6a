package com.welnemex.android.account.settings.model

/** Whether the account gets electronic documents; [text] is the institution's name for them. */
sealed class AccountDocumentsStatus {
    data class Enrolled(val text: String) : AccountDocumentsStatus()
    data class NotEnrolled(val text: String) : AccountDocumentsStatus()
    object NotAvailable : AccountDocumentsStatus()
}
