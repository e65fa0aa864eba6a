/*
 * Typed wrapper for a payment's confirmation id string.
 */
package com.welnemex.zelle.core.payment.model

data class PaymentId(val value: String)
