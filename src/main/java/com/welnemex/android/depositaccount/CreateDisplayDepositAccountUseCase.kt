/*
 * Wraps a deposit account with the name and numbers of its linked account, fetched through the
 * account use case, so screens can show which account it is tied to.
 */
package com.welnemex.android.depositaccount

import com.welnemex.android.account.usecase.GetAccountUseCase
import com.welnemex.android.depositaccount.model.DepositAccount
import com.welnemex.android.depositaccount.model.DisplayDepositAccount
import com.welnemex.android.depositaccount.model.LinkedAccountInfo

class CreateDisplayDepositAccountUseCase internal constructor(
    private val getAccountUseCase: GetAccountUseCase,
) {
    suspend fun run(depositAccount: DepositAccount): DisplayDepositAccount {
        // Without an account id no lookup happens and the link info is null; a lookup below that
        // returns null gives the same result.
        val accountId = depositAccount.accountId ?: return DisplayDepositAccount(depositAccount, null)

        val account = getAccountUseCase.run(accountId)
        val accountInfo = account?.let { LinkedAccountInfo(it.name, it.numbers) }

        return DisplayDepositAccount(
            depositAccount = depositAccount,
            linkedAccountInfo = accountInfo,
        )
    }
}
