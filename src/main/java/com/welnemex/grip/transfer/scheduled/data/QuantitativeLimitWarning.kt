package com.welnemex.grip.transfer.scheduled.data

/** How close an external account is to its daily count of transfers. */
enum class QuantitativeLimitWarning {
    NO_WARNING,
    ONE_REMAINING,
    LIMIT_REACHED,
}
