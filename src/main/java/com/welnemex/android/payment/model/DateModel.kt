package com.welnemex.android.payment.model

/**
 * Which date the institution's bill pay schedules by: the date the payment is due at the payee,
 * or the date it is processed.
 */
enum class DateModel {
    DUE_DATE,
    PROCESSING_DATE,
}
