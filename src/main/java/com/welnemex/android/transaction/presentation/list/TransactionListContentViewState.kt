package com.welnemex.android.transaction.presentation.list

import com.welnemex.android.account.model.Account
import com.welnemex.android.institution.model.RunningBalanceType
import java.text.DecimalFormat

/**
 * The account whose transactions are listed, with the running balance shown (null when hidden)
 * and the format of its amounts.
 */
data class TransactionListContentViewState(
    val account: Account,
    val runningBalanceType: RunningBalanceType?,
    val amountFormatter: DecimalFormat,
)
