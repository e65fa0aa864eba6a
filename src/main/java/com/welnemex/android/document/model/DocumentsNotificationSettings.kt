package com.welnemex.android.document.model

/**
 * How the user hears of a new document.
 */
sealed class DocumentsNotificationSettings {
    object NoNotify : DocumentsNotificationSettings()
    data class Phone(val phoneNumber: String) : DocumentsNotificationSettings()
    data class Email(val emailAddress: String) : DocumentsNotificationSettings()
}
