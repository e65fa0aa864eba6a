/*
 * Gives a deposit's id string its own type; equality compares that string.
 */
package com.welnemex.android.deposit.model

data class DepositId(val id: String)
