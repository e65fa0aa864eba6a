/*
 * Forwards an old and new password pair to the network service's changePassword and returns its
 * result unchanged, running through SingleUseCase with the given dispatcher provider.
 */
package com.welnemex.android.password.usecase

import com.welnemex.android.password.network.ChangePasswordResult
import com.welnemex.android.password.network.PasswordNetworkService
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

/**
 * Use case that returns the result of a password update request.
 */
class ChangePasswordUseCase(
  val service: PasswordNetworkService,
  dispatcherProvider: DispatcherProvider,
) : SingleUseCase<ChangePasswordUseCase.Params, ChangePasswordResult>(dispatcherProvider) {
  /**
   * changePassword takes newPassword first and oldPassword second, which is the reverse of the
   * order Params declares them.
   */
  override suspend fun run(params: Params): ChangePasswordResult = service.changePassword(params.newPassword, params.oldPassword)
  data class Params(val oldPassword: String, val newPassword: String)
}
