/*
 * Wraps the id string of one card rule in its own type.
 */
package com.welnemex.android.paymentcard.model

data class CardRuleId(val id: String)
