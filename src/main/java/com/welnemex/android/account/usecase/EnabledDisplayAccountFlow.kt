/*
 * Filters an upstream stream of optional accounts, replacing any account that is not an enabled
 * display account with null.
 */
package com.welnemex.android.account.usecase

import com.welnemex.android.account.model.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnabledDisplayAccountFlow(private val upstream: Flow<Account?>) : Flow<Account?> {
  override suspend fun collect(collector: FlowCollector<Account?>) {
    upstream.collect(EnabledDisplayAccountCollector(collector))
  }
}
