/*
 * Filters an upstream stream of account lists so each list holds only enabled display accounts.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnabledDisplayAccountsFlow(private val upstream: Flow<List<Account>>) : Flow<List<Account>> {
  override suspend fun collect(collector: FlowCollector<List<Account>>) {
    // Every collect call starts its own upstream collection.
    upstream.collect(EnabledDisplayAccountsCollector(collector))
  }
}
