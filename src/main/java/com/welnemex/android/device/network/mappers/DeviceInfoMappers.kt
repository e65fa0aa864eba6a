/*
 * Copies a domain DeviceInfo into its serializable wire form field by field, by name, so every
 * value, null included, is carried over unchanged.
 */
package com.welnemex.android.device.network.mappers

import com.welnemex.android.device.NetworkDeviceInfo
import com.welnemex.android.device.model.DeviceInfo

fun DeviceInfo.toNetwork() = NetworkDeviceInfo(
    model = model,
    brand = brand,
    os = os,
    osVersion = osVersion,
    appVersion = appVersion,
    browser = browser,
    browserVersion = browserVersion,
    deviceType = deviceType,
    userAgent = userAgent
)
