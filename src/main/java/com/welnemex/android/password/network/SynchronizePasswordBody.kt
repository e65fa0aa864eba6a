package com.welnemex.android.password.network

/** The user's current password at the bank, sent when the stored credentials are out of sync. */
data class SynchronizePasswordBody(val password: String)
