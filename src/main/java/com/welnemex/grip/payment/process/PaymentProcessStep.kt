package com.welnemex.grip.payment.process

/** The page, or the step dialog over the configuration page, that the payment process shows. */
enum class PaymentProcessStep {
    LOADING,
    PAYEE_SELECTION,
    CONFIGURATION,
    MANAGE_RECURRING_PAYMENT,
    ACCOUNT,
    FREQUENCY,
    START_DATE,
    END,
    NOTES,
    PAYEE_ADDRESS,
    SUCCESS,
}
