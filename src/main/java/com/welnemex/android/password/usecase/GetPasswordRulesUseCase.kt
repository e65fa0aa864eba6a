package com.welnemex.android.password.usecase

import com.welnemex.android.password.network.PasswordNetworkService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Use case that returns the list of rules for a valid password.
 */
class GetPasswordRulesUseCase(
  val service: PasswordNetworkService,
  dispatcherProvider: DispatcherProvider,
) : SingleUseCase<Unit, GetPasswordRulesResult>(dispatcherProvider) {
  /**
   * Takes no input and passes the service's result through unchanged.
   */
  override suspend fun run(params: Unit): GetPasswordRulesResult = service.getPasswordRules()
}
