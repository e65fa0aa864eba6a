package com.welnemex.android.payment.model

/**
 * The status the bill pay partner reports for a payment.
 */
enum class PaymentPartnerStatus {
    NONE,
    PENDING,
    SCHEDULED,
    PROCESSED,
    PAID,
    SETTLED,
    CANCELLED,
    STOPPED,
    RETURNED,
    REFUNDED,
    RESUBMITTED,
    SKIPPED,
    PENDING_SKIP,
    PAYMENT_APPROVAL_REQUIRED,
    PAYMENT_APPROVED,
    UNKNOWN,
}
