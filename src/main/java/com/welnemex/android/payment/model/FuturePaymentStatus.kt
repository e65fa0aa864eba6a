/*
 * The states that a single upcoming occurrence of a payment can be in.
 */
package com.welnemex.android.payment.model

enum class FuturePaymentStatus {
    SCHEDULED,
    PENDING,
    SKIPPED,
    NOT_RECOGNIZED_BY_CLIENT,
}
