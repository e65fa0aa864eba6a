/*
 * Serializable body of a successful device list response, holding the registrations.
 */
package com.welnemex.android.device

import kotlinx.serialization.Serializable

@Serializable
data class GetDevicesSuccessResponse(val registrations: List<NetworkDeviceRegistration>)
