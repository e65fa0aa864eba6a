package com.welnemex.android.recovery.network

/** A channel a recovery link can be sent over: [type] "email" or "sms", with the masked address. */
data class NetworkMagicLinkDeliveryChannel(val type: String, val maskedValue: String)
