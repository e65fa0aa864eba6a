package com.welnemex.android.transaction.usecase.list

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountType
import com.welnemex.android.common.ui.DecimalFormatUtil
import com.welnemex.android.institution.model.PrimaryInstitution
import com.welnemex.android.transaction.presentation.list.TransactionListContentViewState
import com.welnemex.android.user.model.UserPreferences

internal fun combineContentViewState(
    account: Account,
    institution: PrimaryInstitution,
    preferences: UserPreferences,
): TransactionListContentViewState {
    // Running balance is shown only for accounts of the primary institution, and only when the
    // user enabled it.
    val runningBalanceType = if (
        account.institutionId == institution.id &&
        preferences.runningBalanceEnabled
    ) {
        institution.abilities.runningBalance
    } else {
        null
    }
    val formatter = DecimalFormatUtil.getCurrencyAmountFormatter()
    // Both prefixes change. A positive debt amount is shown as "-", then the currency
    // symbol, then the digits. Negative amounts show the currency symbol with no minus.
    if (account.type == AccountType.DEBT || account.type == AccountType.LINE_OF_CREDIT) {
        // Debt balances are shown with a leading minus before the currency symbol
        formatter.positivePrefix = "-" + DecimalFormatUtil.getCurrencySymbol()
        formatter.negativePrefix = DecimalFormatUtil.getCurrencySymbol()
    }

    return TransactionListContentViewState(
        account = account,
        runningBalanceType = runningBalanceType,
        amountFormatter = formatter
    )
}
