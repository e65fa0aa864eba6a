/*
 * Passes a candidate password straight to the network service and returns the service's validation
 * result unchanged, through SingleUseCase.
 */
package com.welnemex.android.password.usecase

import com.welnemex.android.password.network.PasswordNetworkService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Use case that validates a password and returns the result.
 */
class ValidatePasswordUseCase(
  val service: PasswordNetworkService,
  dispatcherProvider: DispatcherProvider,
) : SingleUseCase<String, ValidatePasswordResult>(dispatcherProvider) {
  override suspend fun run(params: String): ValidatePasswordResult = service.validatePassword(params)
}
