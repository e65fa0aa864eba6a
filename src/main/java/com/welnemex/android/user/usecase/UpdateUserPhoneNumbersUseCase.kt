/*
 * Sends a new list of phone numbers for the current user to the profile service and, only when the
 * service reports Success, stores the first number in the local user record; the service result is
 * returned unchanged.
 */
package com.welnemex.android.user.usecase

import com.welnemex.android.user.model.UserId
import com.welnemex.android.user.model.UserPhoneNumber
import com.welnemex.android.user.network.UpdateUserPhoneResult
import com.welnemex.android.user.network.UserProfileNetworkService
import com.welnemex.android.user.persistence.UserLocalDataSource
import com.welnemex.android.utils.DispatcherProvider
import com.welnemex.android.utils.SingleUseCase

class UpdateUserPhoneNumbersUseCase(
  val requireCurrentUserUseCase: RequireCurrentUserUseCase,
  val userLocalDataSource: UserLocalDataSource,
  val service: UserProfileNetworkService,
  dispatchers: DispatcherProvider
) : SingleUseCase<List<UserPhoneNumber>, UpdateUserPhoneResult>(dispatchers) {
  /**
   * The user id is read from the current user record on every call, so callers pass only the
   * numbers.
   */
  override suspend fun run(params: List<UserPhoneNumber>): UpdateUserPhoneResult {
    val vo = requireCurrentUserUseCase.run()
    val userId = UserId(vo.welnemexId)
    val result = service.updateUserPhoneNumbers(userId, params)
    if (result == UpdateUserPhoneResult.Success) {
      // first() needs a non-empty list and throws NoSuchElementException otherwise; later entries
      // never reach local storage.
      userLocalDataSource.updatePhoneNumber(params.first().phoneNumber)
    }
    return result
  }
}
