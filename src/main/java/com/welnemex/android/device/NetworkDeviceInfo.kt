/*
 * Holds the device details as the service sends them as JSON, with every field optional and null
 * when absent, and maps them field for field into the domain DeviceInfo.
 */
package com.welnemex.android.device

import com.welnemex.android.device.model.DeviceInfo
import kotlinx.serialization.Serializable

@Serializable
data class NetworkDeviceInfo(
    val model: String? = null,
    val brand: String? = null,
    val os: String? = null,
    val osVersion: String? = null,
    val appVersion: String? = null,
    val browser: String? = null,
    val browserVersion: String? = null,
    val deviceType: String? = null,
    val userAgent: String? = null
)

/**
 * Arguments are passed by position, so their order must match DeviceInfo's constructor.
 */
fun NetworkDeviceInfo.toDomain() =
    DeviceInfo(model, brand, os, osVersion, appVersion, browser, browserVersion, deviceType, userAgent)
