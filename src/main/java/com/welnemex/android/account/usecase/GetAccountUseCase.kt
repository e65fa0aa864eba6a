/*
 * Reads one account by id from the local data source only; null comes back when the source has
 * none.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.AccountId
import com.welnemex.android.account.persistence.AccountLocalDataSource

class GetAccountUseCase(
  val accountLocalDataSource: AccountLocalDataSource
) {
  suspend fun run(accountId: AccountId): Account? {
    return accountLocalDataSource.getAccount(accountId)
  }
}
