package com.welnemex.android.paymentcard.model

/** How a card alert reaches the user. */
enum class DeliveryOption {
    PUSH,
    EMAIL,
    SMS,
}
