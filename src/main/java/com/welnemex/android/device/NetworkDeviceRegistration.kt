package com.welnemex.android.device

import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceRegistration
import com.welnemex.android.device.model.DeviceRegistrationId
import com.welnemex.android.institution.model.InstitutionId
import com.welnemex.android.utils.DateUtil

/**
 * deletedAt stays null when absent and is parsed only when present, while lastSeenAt is always
 * parsed.
 */
fun NetworkDeviceRegistration.toDomain() = DeviceRegistration(
    id = DeviceRegistrationId(jwtDeviceRegistrationId),
    institutionId = InstitutionId(institutionId),
    deviceId = DeviceId(deviceId),
    deviceInfo = deviceInfo.toDomain(),
    lastSeenAt = DateUtil.getDateTimeFromString(lastSeenAt),
    deletedAt = deletedAt?.let(DateUtil::getDateTimeFromString)
)
