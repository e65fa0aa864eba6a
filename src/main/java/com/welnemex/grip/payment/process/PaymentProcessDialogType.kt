package com.welnemex.grip.payment.process

/** What a dialog of the payment process asks or tells, and so what its buttons do. */
enum class PaymentProcessDialogType {
    LOAD_FAILURE,
    SUBMIT_PAYMENT_FAILURE,
    DUPLICATE_PAYMENT,
    DELETE_PAYMENT_CONFIRMATION,
    DELETE_PAYMENT_FAILURE,
}
