package com.welnemex.android.transaction

import com.welnemex.android.account.model.AccountType
import com.welnemex.conversations.noun.model.TransactionAmount

/**
 * The account type a chat transaction amount is formatted for; debt and lines of credit share one
 * format, so DEBT stands for both.
 */
fun TransactionAmount.AccountType.toDomain(): AccountType = when (this) {
    TransactionAmount.AccountType.DEPOSIT -> AccountType.DEPOSIT
    TransactionAmount.AccountType.DEBT_OR_LINE_OF_CREDIT -> AccountType.DEBT
    TransactionAmount.AccountType.OTHER -> AccountType.OTHER
}
