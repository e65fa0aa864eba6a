package com.welnemex.android.account.usecase

import com.welnemex.android.account.AccountFormatting
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountLocalDataSource

class GetAccountNameUseCase(
    private val accountLocalDataSource: AccountLocalDataSource,
) {
    /**
     * The account's name followed by its masked number, e.g. "Checking (*1234)", so screens and
     * screenshots never show the full number. Null when the account is not stored.
     */
    suspend fun getAccountNameMaskedForDemo(accountId: AccountId): String? =
        accountLocalDataSource.getAccount(accountId)?.let { account ->
            "${account.name} ${AccountFormatting.maskAccountNumberWrappedInParens(account.numbers)}"
        }
}
