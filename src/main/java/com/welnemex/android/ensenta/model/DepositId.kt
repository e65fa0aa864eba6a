/*
 * Wraps a deposit's string identifier in its own type.
 */
package com.welnemex.android.ensenta.model

data class DepositId(val id: String)
