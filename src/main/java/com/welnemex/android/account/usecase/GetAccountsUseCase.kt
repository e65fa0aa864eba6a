/*
 * Returns every account the local data source holds, with no filtering and no network call.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.persistence.AccountLocalDataSource

class GetAccountsUseCase(
  val accountLocalDataSource: AccountLocalDataSource
) {
  suspend fun run(): List<Account> {
    return accountLocalDataSource.getAccounts()
  }
}
