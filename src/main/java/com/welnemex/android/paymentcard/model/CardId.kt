/*
 * Wraps a card's id string so it has its own type.
 */
package com.welnemex.android.paymentcard.model

data class CardId(val id: String)
