package com.welnemex.android.device.model

/** What a device reports about itself; the browser fields are set for web sign-ins only. */
data class DeviceInfo(
    val model: String?,
    val brand: String?,
    val os: String?,
    val osVersion: String?,
    val appVersion: String?,
    val browser: String?,
    val browserVersion: String?,
    val deviceType: String?,
    val userAgent: String?
)
