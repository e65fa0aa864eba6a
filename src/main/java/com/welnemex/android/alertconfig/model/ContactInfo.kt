package com.welnemex.android.alertconfig.model

/**
 * Where the user's alerts are delivered: the email and phone number on file.
 */
data class ContactInfo(
    val email: String?,
    val phoneNumber: String?,
)
