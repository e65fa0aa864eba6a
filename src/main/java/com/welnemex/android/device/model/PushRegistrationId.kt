package com.welnemex.android.device.model

/** The id the push service gave this installation. */
data class PushRegistrationId(val id: String)
