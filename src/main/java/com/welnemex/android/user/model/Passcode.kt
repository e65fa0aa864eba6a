package com.welnemex.android.user.model

/** The digits of the user's app passcode. */
data class Passcode(val value: String)
