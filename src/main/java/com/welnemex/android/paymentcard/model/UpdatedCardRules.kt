package com.welnemex.android.paymentcard.model

/** A card's rules as the server holds them after a change, and whether it kept every part of it. */
data class UpdatedCardRules(
    val rules: AdvancedCardRules,
    val display: CardDisplay,
    val allApplied: Boolean,
)
