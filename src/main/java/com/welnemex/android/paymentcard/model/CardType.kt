package com.welnemex.android.paymentcard.model

/**
 * The card type as the server names it, e.g. "Debit" or "Credit".
 */
data class CardType(val type: String)
