package com.welnemex.android.account.usecase

import com.welnemex.android.account.common.accountNameWithMaskedNumbers
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountLocalDataSource

/**
 * The name an account is shown by in a subtitle: its name with the account number masked, so the
 * full number never appears on screen.
 */
class GetAccountNameUseCase(
    private val accountLocalDataSource: AccountLocalDataSource,
) {
    /**
     * "Checking (x7890)" for a checking account numbered 1234567890; empty when the account is not
     * stored on this device.
     */
    suspend fun getAccountNameMaskedForDemo(accountId: AccountId): String =
        accountLocalDataSource.getAccount(accountId)?.let { accountNameWithMaskedNumbers(it.name, it.numbers) }.orEmpty()
}
