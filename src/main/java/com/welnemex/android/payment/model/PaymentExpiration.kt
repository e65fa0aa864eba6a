package com.welnemex.android.payment.model

import org.joda.time.LocalDate

/**
 * When a recurring payment stops: never, after a number of payments, or after a date.
 */
sealed class PaymentExpiration {
    object Infinite : PaymentExpiration()

    data class Occurrences(val occurrences: Int) : PaymentExpiration()

    data class ExpirationDate(val expirationDate: LocalDate) : PaymentExpiration()
}
