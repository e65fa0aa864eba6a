package com.welnemex.android.device.network

import com.welnemex.android.device.model.PushRegistrationId

/** The body that tells the server where to send this device's push notifications. */
data class UpdatePushRegistration(val pushRegistrationId: String)

fun PushRegistrationId.asUpdatePushRegistration() = UpdatePushRegistration(id)
