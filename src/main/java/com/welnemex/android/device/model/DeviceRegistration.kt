package com.welnemex.android.device.model

import com.welnemex.android.institution.model.InstitutionId

/** A device signed in to the user's profile; the times are epoch milliseconds. */
data class DeviceRegistration(
    val deviceRegistrationId: DeviceRegistrationId,
    val institutionId: InstitutionId,
    val deviceId: DeviceId,
    val deviceInfo: DeviceInfo,
    val lastSeenAt: Long,
    val deletedAt: Long?
)
