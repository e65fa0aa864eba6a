package com.welnemex.android.user.model

/** The user id in the encrypted form the public profile photo URL uses. */
data class EncryptedUserId(val id: String)
