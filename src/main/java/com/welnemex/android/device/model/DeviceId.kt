/*
 * Typed wrapper for a device id string; data class equality compares the string.
 */
package com.welnemex.android.device.model

data class DeviceId(val id: String)
