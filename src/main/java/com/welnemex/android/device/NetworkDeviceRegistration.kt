/*
 * Maps a device registration as the devices endpoint sends it into the domain DeviceRegistration,
 * wrapping each raw id string in its typed id and converting both timestamps through DateUtil.
 */
package com.welnemex.android.device

import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceRegistration
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.utils.DateUtil
import kotlinx.serialization.Serializable

/** A device registration as the devices endpoint sends it; the times are date-time strings. */
@Serializable
data class NetworkDeviceRegistration(
    val jwtDeviceRegistrationId: String,
    val institutionId: String,
    val deviceId: String,
    val deviceInfo: NetworkDeviceInfo,
    val lastSeenAt: String,
    val deletedAt: String? = null
)

/**
 * deletedAt is converted only when present, so a missing or null value stays null, while
 * lastSeenAt is always converted.
 */
fun NetworkDeviceRegistration.toDomain() = DeviceRegistration(
    deviceRegistrationId = DeviceRegistrationId(jwtDeviceRegistrationId),
    institutionId = InstitutionId(institutionId),
    deviceId = DeviceId(deviceId),
    deviceInfo = deviceInfo.toDomain(),
    lastSeenAt = DateUtil.getDateTimeFromString(lastSeenAt),
    deletedAt = deletedAt?.let(DateUtil::getDateTimeFromString)
)
