/*
 * Reports whether there are more than twenty enabled display accounts, either as a live stream or
 * as a one-off current answer.
 */
package com.welnemex.android.account.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class IsUserOverAccountThresholdUseCase(
  private val observeEnabledDisplayAccountsUseCase: ObserveEnabledDisplayAccountsUseCase,
) {
  companion object {
    /**
     * The comparison is strict, so 20 accounts gives false and 21 gives true.
     */
    private const val ACCOUNT_THRESHOLD = 20
  }

  fun observe(): Flow<Boolean> {
    return observeEnabledDisplayAccountsUseCase.observeEnabledDisplayAccounts()
      .map { it.size > ACCOUNT_THRESHOLD }
  }

  suspend fun run(): Boolean {
    // Collects only the first emitted value, then stops collecting.
    return observe().first()
  }
}
