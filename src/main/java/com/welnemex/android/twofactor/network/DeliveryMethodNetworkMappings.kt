package com.welnemex.android.twofactor.network

import com.welnemex.android.multiauth.twofactor.model.DeliveryMethod

/**
 * The inverse of [toDeliveryMethod]: the name the server uses for each delivery method.
 */
fun DeliveryMethod.toNetwork(): String = when (this) {
    DeliveryMethod.SMS -> "sms"
    DeliveryMethod.VOICE -> "call"
    DeliveryMethod.AUTHY -> "authy"
    DeliveryMethod.NOT_RECOGNIZED_BY_CLIENT -> throw IllegalStateException("Unrecognized Delivery Method")
}
