package com.welnemex.android.transaction.model

import com.welnemex.android.account.model.AccountType
import java.math.BigDecimal

/**
 * A transaction with the same filtered memo as the one shown, with the type of its account.
 */
data class SimilarDisplayTransaction(
    val transactionId: TransactionId,
    val date: Long,
    val amount: BigDecimal,
    val accountType: AccountType,
    val pendingStatus: TransactionPendingStatus,
)
