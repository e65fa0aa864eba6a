/*
 * Extension helpers that turn a DisplayTransaction into the texts and pending flag for one
 * transactions-card row, delegating formatting to TransactionUtil and DateFormatUtil.
 */
package com.welnemex.android.dashboard.presentation.transaction

import com.welnemex.android.common.ui.welnemex.ThemedText
import com.welnemex.android.transaction.TransactionUtil
import com.welnemex.android.utils.DateFormatUtil
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.transaction.model.Transaction

/**
 * A recent transaction on the transactions card, with the name and type of its account.
 */
data class DisplayTransaction(
    val transaction: Transaction,
    val accountId: AccountId,
    val accountName: String,
    val accountType: AccountType,
)

/**
 * Computed on every read from transaction.pendingStatus rather than stored.
 */
internal val DisplayTransaction.isPending get() = TransactionUtil.isTransactionPending(transaction.pendingStatus)

internal fun DisplayTransaction.displayName(): String {
    /**
     * The name is derived from both the transaction's display name and its filtered memo.
     */
    return TransactionUtil.getDisplayName(transaction.displayName, transaction.filteredMemo)
}

/**
 * The date is formatted in UTC and then joined to the account name with a comma, giving text like
 * "<date>, Checking".
 */
internal fun DisplayTransaction.dateAndAccountSubtext(): String =
    "${DateFormatUtil.getSingleDateFormatUTC(transaction.date)}, $accountName"

/**
 * The account type is passed along with the amount, so the themed result can differ by account
 * type for the same amount.
 */
internal fun DisplayTransaction.amountText(): ThemedText =
    TransactionUtil.getAmountText(accountType, transaction.amount)
