package com.welnemex.android.user.model

/** One of the user's phone numbers; [label] names its kind, such as "Mobile". */
data class UserPhoneNumber(
    val label: String,
    val phoneNumber: String
)
