/*
 * Supplies the stream of enabled display accounts by wrapping the accounts use case's flow in the
 * filtering flow.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import kotlinx.coroutines.flow.Flow

class ObserveEnabledDisplayAccountsUseCase(
  private val observeAccountsUseCase: ObserveAccountsUseCase
) {

  fun observeEnabledDisplayAccounts(): Flow<List<Account>> =
    EnabledDisplayAccountsFlow(observeAccountsUseCase.observe())
}
