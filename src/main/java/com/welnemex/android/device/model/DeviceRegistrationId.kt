/*
 * Typed wrapper for one device registration's id; two instances are equal when their strings are
 * equal.
 */
package com.welnemex.android.device.model

data class DeviceRegistrationId(val id: String)
