/*
 * How a payment reaches its payee, with UNKNOWN as the last case.
 */
package com.welnemex.android.payment.model

enum class PaymentMethod {
    ELECTRONIC,
    CHECK,
    EMAIL,
    UNKNOWN,
}
