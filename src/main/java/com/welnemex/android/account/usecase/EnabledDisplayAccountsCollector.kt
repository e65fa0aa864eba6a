/*
 * Narrows each emitted account list to its enabled display accounts before passing it on, keeping
 * their order.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import com.welnemex.android.account.model.isEnabledDisplayAccount
import kotlinx.coroutines.flow.FlowCollector

class EnabledDisplayAccountsCollector(
  private val collector: FlowCollector<List<Account>>,
) : FlowCollector<List<Account>> {
  override suspend fun emit(value: List<Account>) {
    // An empty result is still emitted downstream.
    collector.emit(value.filter { it.isEnabledDisplayAccount })
  }
}
