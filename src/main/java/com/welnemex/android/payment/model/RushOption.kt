package com.welnemex.android.payment.model

/**
 * How fast a single payment is delivered.
 */
enum class RushOption {
    STANDARD,
    OVERNIGHT,
    SECOND_DAY,
    SECOND_DAY_ECONOMY,
}
