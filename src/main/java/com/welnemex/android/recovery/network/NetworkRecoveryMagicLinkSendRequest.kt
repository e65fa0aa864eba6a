package com.welnemex.android.recovery.network

import com.welnemex.android.device.NetworkDeviceInfo

/** Asks for a recovery link over [channelType] ("email" or "sms") for this device. */
data class NetworkRecoveryMagicLinkSendRequest(
    val channelType: String,
    val deviceId: String,
    val deviceInfo: NetworkDeviceInfo,
)
