package com.welnemex.android.device.persistence

import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceInfo

/** Describes the device the app runs on. */
interface DeviceProvider {
    fun deviceId(): DeviceId

    fun deviceInfo(): DeviceInfo
}
