package com.welnemex.android.paymentcard.model

/**
 * A null part is one the card doesn't offer.
 */
data class AdvancedCardConfiguration(
    val allTransactions: RuleType?,
    val international: RuleType?,
    val transactionTypes: List<CardRule>?,
    val merchantTypes: List<CardRule>?,
    val spendingLimitByMonth: SpendingLimit?,
    val spendingLimitByTransaction: SpendingLimit?,
)
