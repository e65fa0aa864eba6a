/*
 * Loads the locally stored accounts and keeps only those that are shown in the app and can also
 * create payments.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.persistence.AccountLocalDataSource

class GetEnabledPaymentAccountsUseCase constructor(
  private val accountLocalDataSource: AccountLocalDataSource
) {
  suspend fun run(): List<Account> =
    accountLocalDataSource.getAccounts().filter { it.showInApp && it.canCreatePayments }
}
