/*
 * Domain amount of a transaction, held as a BigDecimal, with its account kind and a pending flag.
 */
package com.welnemex.conversations.noun.model

import java.math.BigDecimal

data class TransactionAmount(
    val amount: BigDecimal,
    val accountType: AccountType,
    val pending: Boolean,
) {
    enum class AccountType {
        DEPOSIT,
        DEBT_OR_LINE_OF_CREDIT,
        OTHER,
    }
}
