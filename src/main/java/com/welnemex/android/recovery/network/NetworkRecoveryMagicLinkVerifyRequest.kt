package com.welnemex.android.recovery.network

import com.welnemex.android.device.NetworkDeviceInfo

/** Verifies a recovery link opened on this device. */
data class NetworkRecoveryMagicLinkVerifyRequest(
    val institutionId: String,
    val deviceId: String,
    val deviceInfo: NetworkDeviceInfo,
)
