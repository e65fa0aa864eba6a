package com.welnemex.android.device.persistence

import com.welnemex.android.device.model.DeviceId
import com.welnemex.android.device.model.DeviceInfo

/**
 * This device: its id and what is reported about it to the server.
 */
interface DeviceProvider {
    fun deviceId(): DeviceId

    fun deviceInfo(): DeviceInfo
}
