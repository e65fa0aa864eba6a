/*
 * Returns, on each call, the accounts from GetAccountsUseCase that pass the
 * isEnabledDisplayAccount check, reading them fresh every time.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.isEnabledDisplayAccount

class GetEnabledDisplayAccountsUseCase(
  val getAccountsUseCase: GetAccountsUseCase
) {
  suspend fun getEnabledDisplayAccounts(): List<Account> =
    getAccountsUseCase.run().filter { it.isEnabledDisplayAccount }
}
