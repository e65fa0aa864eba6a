/*
 * Passes each account downstream only if it is an enabled display account.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.isEnabledDisplayAccount
import kotlinx.coroutines.flow.FlowCollector

class EnabledDisplayAccountCollector(
  private val collector: FlowCollector<Account?>,
) : FlowCollector<Account?> {
  override suspend fun emit(value: Account?) {
    // Both a null input and a rejected account arrive downstream as null, so no emission is
    // skipped.
    collector.emit(value?.takeIf(Account::isEnabledDisplayAccount))
  }
}
