package com.welnemex.android.paymentcard.model

/**
 * One merchant or transaction type a card can notify on or block.
 */
data class CardRule(
    val id: CardRuleId,
    val description: String,
    val name: String,
    val state: RuleType,
)
