package com.welnemex.android.payment.network.mappers

import com.welnemex.android.payment.model.PaymentPartnerStatus

/**
 * Unmatched text becomes UNKNOWN. Both spellings of cancelled are read.
 */
fun String.toPaymentPartnerStatus() = when (this) {
    "None" -> PaymentPartnerStatus.NONE
    "Pending" -> PaymentPartnerStatus.PENDING
    "Scheduled" -> PaymentPartnerStatus.SCHEDULED
    "Processed" -> PaymentPartnerStatus.PROCESSED
    "Paid" -> PaymentPartnerStatus.PAID
    "Settled" -> PaymentPartnerStatus.SETTLED
    "Canceled", "Cancelled" -> PaymentPartnerStatus.CANCELLED
    "Stopped" -> PaymentPartnerStatus.STOPPED
    "Returned" -> PaymentPartnerStatus.RETURNED
    "Refunded" -> PaymentPartnerStatus.REFUNDED
    "Resubmitted" -> PaymentPartnerStatus.RESUBMITTED
    "Skipped" -> PaymentPartnerStatus.SKIPPED
    "PendingSkip" -> PaymentPartnerStatus.PENDING_SKIP
    "PaymentApprovalRequired" -> PaymentPartnerStatus.PAYMENT_APPROVAL_REQUIRED
    "PaymentApproved" -> PaymentPartnerStatus.PAYMENT_APPROVED
    else -> PaymentPartnerStatus.UNKNOWN
}
