/*
 * Typed wrapper of a payee's id; equality compares the wrapped string.
 */
package com.welnemex.android.payee.model

data class PayeeId(val id: String)
