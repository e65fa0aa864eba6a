/*
 * Payee postal address; any part may be null when not given.
 */
package com.welnemex.android.payee.model

data class PayeeAddress(
    val streetAddress1: String?,
    val streetAddress2: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
)
